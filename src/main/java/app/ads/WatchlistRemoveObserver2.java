/*
 * Shows a short "Removed From Watchlist" toast on the owner controller's context for each result
 * an RxJava stream emits; errors show nothing.
 */
package app.ads;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import status.ActionResult;

public final class WatchlistRemoveObserver2 implements io.reactivex.Observer {

    public final DownloadController.DownloadHandler owner;

    public WatchlistRemoveObserver2(DownloadController.DownloadHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {

    }

    @Override
    public void onNext(@NotNull Object o) {
        // Each item must be an ActionResult, or the cast throws; its contents are not read, so the
        // toast appears for any result.
        ActionResult result = (ActionResult) o;
        Toast.makeText(owner.controller.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}

/*
 * Observer for a watchlist removal request that reports success with a short toast in the
 * controller's context.
 */
package app.ads;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import status.ActionResult;

public final class WatchlistRemoveObserver implements io.reactivex.Observer {
    public final DownloadController.DownloadHandler holder;

    @Override
    public final void onNext(@NotNull Object o) {
        // Each emission must be an ActionResult or the cast throws; its contents are not used.
        ActionResult result = (ActionResult) o;
        Toast.makeText(holder.controller.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
    }

    public WatchlistRemoveObserver(DownloadController.DownloadHandler holder) {
        this.holder = holder;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {

    }

    /**
     * Errors are dropped here, so a failed removal shows no message.
     */
    @Override
    public final void onError(@NotNull Throwable th) {

    }
}

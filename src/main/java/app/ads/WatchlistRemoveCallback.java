/*
 * RxJava observer that confirms a watchlist removal with a toast shown in the handler's controller
 * context.
 */
package app.ads;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import status.ActionResult;

public final class WatchlistRemoveCallback implements io.reactivex.Observer {
    public final DownloadController.DownloadHandler holder;

    @Override
    public final void onNext(@NotNull Object o) {
        // The result is cast but never read, so each emission shows the same toast and a
        // non-ActionResult value throws ClassCastException; errors and completion are ignored.
        ActionResult result = (ActionResult) o;
        Toast.makeText(holder.controller.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
    }

    public WatchlistRemoveCallback(DownloadController.DownloadHandler holder) {
        this.holder = holder;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {

    }

    @Override
    public final void onError(@NotNull Throwable th) {

    }
}

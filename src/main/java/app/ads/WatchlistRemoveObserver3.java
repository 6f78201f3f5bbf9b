/*
 * Observes the result of a watchlist removal and shows a "Removed From Watchlist" toast for each
 * emitted item, using the controller's context. Subscription, error and completion events are
 * ignored, so a failure gives the user no message.
 */
package app.ads;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import status.ActionResult;

public final class WatchlistRemoveObserver3 implements Observer {
    public final DownloadController.DownloadHandler owner;

    public WatchlistRemoveObserver3(DownloadController.DownloadHandler downloadHandler) {
        this.owner = downloadHandler;
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onError(@NotNull Throwable th) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onNext(@NotNull Object obj) {
        // The cast checks that each emission is an `ActionResult`, and a different type throws.
        // Its content is not read.
        ActionResult actionResult = (ActionResult) obj;
        Toast.makeText(this.owner.controller.context, "Removed From Watchlist", 0).show();
    }
}

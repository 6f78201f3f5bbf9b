/*
 * Reports a watchlist removal to the user: each emitted result shows a short toast on the details
 * screen, while subscription, completion and errors are ignored.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.telsavo.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import status.ActionResult;

public final class WatchlistObserver implements Observer {
    public final AnimeDetailsActivity activity;

    public WatchlistObserver(AnimeDetailsActivity animeDetailsActivity) {
        this.activity = animeDetailsActivity;
    }

    @Override
    public final void onNext(@NotNull Object result) {
        // Each emitted item must be an ActionResult or the cast throws, and its content does not
        // change the message.
        ActionResult actionResult = (ActionResult) result;
        Toast.makeText(this.activity, "Removed From Watchlist", 0).show();
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(@NotNull Throwable e) {
    }
}

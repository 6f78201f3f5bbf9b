/*
 * Confirms a watchlist removal for a grid row. Once the ActionResult arrives, it shows a short
 * toast through the row's adapter context. The result's contents are not inspected, and errors
 * show no message.
 */
package app.favourites;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import status.ActionResult;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class RemoveFromWatchlistObserver implements Observer {
    public final MovieGridAdapter.MovieGridViewHolder holder;

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public final void onNext(@NotNull Object response) {
        ActionResult result = (ActionResult) response;
        // The toast uses the adapter's context field, which must be set by the time the reply
        // arrives.
        Toast.makeText(this.holder.adapter.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onError(@NotNull Throwable e) {
    }

    @Override
    public final void onComplete() {
    }

    public RemoveFromWatchlistObserver(MovieGridAdapter.MovieGridViewHolder holder) {
        super();
        this.holder = holder;
    }
}

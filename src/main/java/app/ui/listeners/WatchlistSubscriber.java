/*
 * Receives the result of a watchlist-add request from the anime details screen. For each emitted
 * value it shows a short "Added To Watchlist" toast and writes the same text to the debug log.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.telsavo.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;
import status.ActionResult;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class WatchlistSubscriber implements Observer {
    public final AnimeDetailsActivity activity;

    @Override
    public final void onNext(@NotNull Object t) {
        // A value that is not an ActionResult throws ClassCastException here, before the toast is
        // shown.
        ActionResult respond = (ActionResult) t;
        // The toast reports the addition the log line names; the
        // result object is not inspected.
        Toast.makeText(this.activity, "Added To Watchlist", Toast.LENGTH_SHORT).show();
        Timber.Forest forest = Timber.Forest;
        // The empty argument array means the message is logged as is, with no format arguments.
        Object[] objArr = new Object[0];
        forest.d("Added To Watchlist", objArr);
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    /**
     * An error produces no toast and no log line.
     */
    @Override
    public final void onError(@NotNull Throwable throwable) {
    }

    @Override
    public final void onComplete() {
    }

    /**
     * The activity is used as the toast's context.
     */
    public WatchlistSubscriber(AnimeDetailsActivity animeDetailsActivity) {
        this.activity = animeDetailsActivity;
    }
}

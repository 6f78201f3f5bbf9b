/*
 * Reports a successful add to the watchlist with a toast and a debug log entry for each emitted
 * result. The result's contents are never read, and errors, completion and subscription are
 * ignored.
 */
package app.episodes;

import status.ActionResult;
import app.ads3.ViewUtils;

import com.telsavo.ui.seriedetails.SerieDetailsActivity;

import org.jetbrains.annotations.NotNull;

public final class WatchlistAddObserver implements io.reactivex.Observer<ActionResult> {
    public final SerieDetailsActivity activity;

    public WatchlistAddObserver(SerieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(@NotNull ActionResult t) {
        // The message is a fixed English string, not a string resource.
        ViewUtils.showToast(activity.getApplicationContext(), "Added To Watchlist");
        timber.log.Timber.d("Added To Watchlist", new Object[0]);
    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {

    }
}

/*
 * For each successful removal from the watchlist, shows the localized removal toast and switches
 * the activity's watchlist icon to the add_from_queue drawable. The result's contents are not
 * read. Errors are ignored, so the icon stays as it was when removal fails.
 */
package app.episodes;

import status.ActionResult;
import app.ads3.ViewUtils;

import com.telsavo.R;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;

import org.jetbrains.annotations.NotNull;

public final class WatchlistRemoveObserver implements io.reactivex.Observer<ActionResult> {
    public final SerieDetailsActivity activity;

    public WatchlistRemoveObserver(SerieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(@NotNull ActionResult t) {
        ViewUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.remove_watch_list));
        activity.binding.watchlistIcon.setImageResource(R.drawable.add_from_queue);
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

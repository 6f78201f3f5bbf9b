/*
 * Finishes a rating submission. On a response it closes the rating dialog, toasts a confirmation,
 * marks the rated item as sent in the view model and has the activity observe the view model
 * again. On an error it toasts the error's message and leaves the dialog open.
 */
package app.episodes;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.widget.Toast;

import com.telsavo.R;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;

import org.jetbrains.annotations.NotNull;

import media.MediaItem2;
import ratings.RatingResponse;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class RatingSentCallback implements Observer {
    public final SerieDetailsActivity activity;
    public final Dialog dialog;
    public final MediaItem2 reviewTarget;

    public RatingSentCallback(SerieDetailsActivity activity, Dialog dialog, MediaItem2 reviewTarget) {
        this.activity = activity;
        this.dialog = dialog;
        this.reviewTarget = reviewTarget;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onNext(@NotNull Object o) {
        RatingResponse result = (RatingResponse) o;
        dialog.dismiss();
        Toast.makeText(activity, R.string.rating_sent, Toast.LENGTH_SHORT).show();
        // The item is marked by its id before re-observing, so the refreshed screen sees it as
        // sent.
        activity.viewModel.markSent(reviewTarget.getId());
        activity.observeViewModel();
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {}

    @Override
    public final void onError(@NotNull Throwable e) {Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();}

    @Override
    public final void onComplete() {
    }
}

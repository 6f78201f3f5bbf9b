/*
 * Handles the reply to a rating submission from the anime details screen. On success it closes the
 * rating dialog, confirms with a toast, reloads the details for the rated item and then tells the
 * activity that the rating was sent.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.widget.Toast;

import com.telsavo.R;
import com.telsavo.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

import media.MediaItem2;
import ratings.RatingResponse;

public final class RatingSubmitObserver implements io.reactivex.Observer {

    public final AnimeDetailsActivity activity;
    public final Dialog dialog;
    public final MediaItem2 anime;

    public RatingSubmitObserver(AnimeDetailsActivity activity, Dialog dialog, MediaItem2 anime) {
        this.activity = activity;
        this.dialog = dialog;
        this.anime = anime;
    }

    @Override
    public final void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void onNext(@NotNull Object v) {
        RatingResponse ratingResponse = (RatingResponse) v;
        dialog.dismiss();

        Toast.makeText(activity, R.string.rating_sent, Toast.LENGTH_SHORT).show();


        // The reload uses the id of the item passed at construction and runs before onRatingSent
        // is called.
        activity.viewModel.loadDetails(anime.getId());
        activity.onRatingSent();

    }

    @Override
    public final void onError(@NotNull Throwable e) {
        // On failure the dialog is left open and the exception message becomes the toast text.
        String errorMessage = e.getMessage();
        Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onComplete() {
    }
}

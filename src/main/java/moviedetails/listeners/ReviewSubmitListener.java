/*
 * Click handler of the review dialog's send button. It checks that the user has a token, turns the
 * four slider values into one score through ViewUtils.calculateRating, blends in the movie's
 * current rating when there is one, posts the result through the activity's media repository and
 * closes the dialog once that succeeds.
 */
package moviedetails.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.telsavo.R;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;
import com.xw.repo.BubbleSeekBar;

import app.ads3.ViewUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import media.MediaItem2;

/**
 * Sends the movie rating built from the four review sliders, blended with the stored rating when
 * there is one; signed-out users only get the login toast.
 */
public final class ReviewSubmitListener implements View.OnClickListener {
    public final MovieDetailsActivity activity;
    public final MediaItem2 movie;
    public final BubbleSeekBar storyBar;
    public final BubbleSeekBar charactersBar;
    public final BubbleSeekBar motionDesignBar;
    public final BubbleSeekBar musicBar;
    public final Dialog dialog;

    public ReviewSubmitListener(MovieDetailsActivity activity, MediaItem2 movie, BubbleSeekBar storyBar, BubbleSeekBar charactersBar,
                                BubbleSeekBar motionDesignBar, BubbleSeekBar musicBar, Dialog dialog) {
        this.activity = activity;
        this.movie = movie;
        this.storyBar = storyBar;
        this.charactersBar = charactersBar;
        this.motionDesignBar = motionDesignBar;
        this.musicBar = musicBar;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // With a null token only the login toast appears, and nothing is sent.
        if (activity.authManager.getUserInfo().getToken() == null) {
            ViewUtils.showToast(activity, activity.getString(R.string.review_require_login));
            return;
        }
        // calculateRating returns text, which is parsed back into a number here.
        double score = Float.parseFloat(ViewUtils.calculateRating(storyBar.getProgressFloat(), charactersBar.getProgressFloat(),
                motionDesignBar.getProgressFloat(), musicBar.getProgressFloat(), false));
        // A stored rating of exactly 0 counts as none, so the slider score is sent unchanged.
        // Otherwise the two are added, rounded to a whole number and halved, giving their mean in
        // steps of 0.5: slider score 7.4 and stored 8.0 make 15.4, which rounds to 15 and sends
        // 7.5.
        if (movie.getRating() != 0.0f) {
            score += movie.getRating();
            score = Math.round(score) / 2.0;
        }
        double rating = score;
        // The request runs on the computation scheduler and its result is handled on the main
        // thread, because dismissing the dialog and showing toasts touch views; an error shows its
        // message as a toast and leaves the dialog open.
        activity.mediaRepository.addRating(movie.getId(), rating, "movie")
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    dialog.dismiss();
                    Toast.makeText(activity, R.string.rating_sent, Toast.LENGTH_SHORT).show();
                }, error -> Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show());
    }
}

/*
 * Submits a user's rating for a series from four slider bars. ViewUtils combines the sliders into
 * one score, which is blended with the series' existing vote average when there is one. The rating
 * is sent through the activity's review repository on a computation thread, and the result is
 * delivered on the main thread. Users without an access token get a login-required toast instead,
 * and nothing is sent.
 */
package app.episodes;

import android.app.Dialog;
import android.view.View;

import media.MediaItem2;
import app.ads3.ViewUtils;

import com.telsavo.R;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import com.xw.repo.BubbleSeekBar;

public final class ReviewSubmitListener implements View.OnClickListener {
    public final SerieDetailsActivity activity;
    public final MediaItem2 serie;
    public final BubbleSeekBar ratingBar1;
    public final BubbleSeekBar ratingBar2;
    public final BubbleSeekBar ratingBar3;
    public final BubbleSeekBar ratingBar4;
    public final Dialog dialog;

    public ReviewSubmitListener(SerieDetailsActivity activity, MediaItem2 serie, BubbleSeekBar ratingBar1, BubbleSeekBar ratingBar2, BubbleSeekBar ratingBar3, BubbleSeekBar ratingBar4,
                         Dialog dialog) {
        this.activity = activity;
        this.serie = serie;
        this.ratingBar1 = ratingBar1;
        this.ratingBar2 = ratingBar2;
        this.ratingBar3 = ratingBar3;
        this.ratingBar4 = ratingBar4;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // An average of exactly 0 is treated as no prior votes; only then is the slider score sent
        // on its own.
        if (serie.getVoteAverage() != 0) {
            // Math.round returns a long and the sum is halved as a double, so halves are kept: an
            // average of 7 plus a score of 8 gives 15, then 7.5.
            double rating = Math.round((double) serie.getVoteAverage() + calculateRating(ratingBar1.getProgressFloat(),
                    ratingBar2.getProgressFloat(),
                    ratingBar3.getProgressFloat(),
                    ratingBar4.getProgressFloat(), false)) / 2.0;
            // Login is judged by a non-null access token on the stored user info.
            if (activity.userManager.getUserInfo().getAccessToken() != null) {
                // The blended case reports through RatingSentCallback, while the slider-only case
                // below uses ReviewSentCallback; both receive the dialog and the series.
                activity.reviewRepository.addRating(serie.getId(), rating, "serie")
                        .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new RatingSentCallback(activity, dialog, serie));
            } else {
                ViewUtils.showToast(activity, activity.getString(R.string.review_require_login));
            }

        } else {
            // Here the rounded slider score alone is sent, e.g. 9 stays 9.
            double rating = Math.round(calculateRating(ratingBar1.getProgressFloat(),
                    ratingBar2.getProgressFloat(),
                    ratingBar3.getProgressFloat(),
                    ratingBar4.getProgressFloat(), false));

            if (activity.userManager.getUserInfo().getAccessToken() != null) {
                activity.reviewRepository.addRating(serie.getId(), rating, "serie")
                        .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ReviewSentCallback(activity, dialog, serie));
            } else {
                ViewUtils.showToast(activity, activity.getString(R.string.review_require_login));
            }
        }
    }

    /** The four bars' score as a number (ViewUtils gives it as text). */
    private static float calculateRating(float first, float second, float third, float fourth, boolean round) {
        // If ViewUtils returns text that is not a number, Float.parseFloat throws
        // NumberFormatException and nothing is sent.
        return Float.parseFloat(ViewUtils.calculateRating(first, second, third, fourth, round));
    }
}

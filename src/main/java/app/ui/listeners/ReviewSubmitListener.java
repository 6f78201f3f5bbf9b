/*
 * Turns four seek-bar readings into one rating and submits it for the anime, but only for a
 * signed-in user. The score text from calculateRating is parsed and rounded, then averaged with
 * the stored rating when that rating is non-zero. It is sent through the repository on a
 * computation thread, and the result is handled on the main thread. Users without a token get a
 * login toast instead.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.telsavo.R;
import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.xw.repo.BubbleSeekBar;

import app.ads3.ViewUtils;
import media.MediaItem2;

public final class ReviewSubmitListener implements View.OnClickListener {
    public final AnimeDetailsActivity activity;
    public final MediaItem2 anime;
    public final BubbleSeekBar qualitySeekBar;
    public final BubbleSeekBar speedSeekBar;
    public final BubbleSeekBar audioSeekBar;
    public final BubbleSeekBar videoSeekBar;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        // A stored rating of exactly 0.0 counts as no rating and chooses the branch that sends the
        // new score alone.
        float value = this.anime.getRating();
        int num = AnimeDetailsActivity.NO_FLAG;
        double review;

        if (value != 0.0f) {
            // The stored rating widens from float to double; parseFloat below throws
            // NumberFormatException if calculateRating returns text that is not a number.
            review = this.anime.getRating();
            // Sum of new and stored rating is rounded, then halved as a double, so the half is
            // kept: new 7.4 plus stored 8.0 rounds to 15, and 15 / 2 gives 7.5.
            double g = Math.round(
                    Float.parseFloat(ViewUtils.calculateRating(
                            qualitySeekBar.getProgressFloat(), speedSeekBar.getProgressFloat(), audioSeekBar.getProgressFloat(), videoSeekBar.getProgressFloat(),
                            false
                    )) + review
            ) / 2.0;
            AnimeDetailsActivity activity1 = this.activity;
            Dialog dialog = this.dialog;
            MediaItem2 anime = this.anime;
            // The score is computed before the token check, and a missing token stops only the
            // submission; getUserInfo must not return null.
            if (activity1.authManager.getUserInfo().getToken() != null) {
                // The submission runs on the computation scheduler, and ReviewSubscriber is
                // notified on the main thread with the activity, dialog and anime to act on.
                activity1.mediaRepository.addRating(anime.getId(), g, "anime").subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ReviewSubscriber(activity1, dialog, anime));
            } else {
                ViewUtils.showToast(
                        activity1, activity1.getString(R.string.review_require_login)
                );
            }
        } else {
            // No stored rating: the rounded new score is sent as it is, e.g. 9 stays 9.
            double g2 = Math.round(
                    Float.parseFloat(ViewUtils.calculateRating(qualitySeekBar.getProgressFloat(), speedSeekBar.getProgressFloat(), audioSeekBar.getProgressFloat(), videoSeekBar.getProgressFloat(), false))
            );
            AnimeDetailsActivity activity2 = this.activity;
            Dialog dialog2 = this.dialog;
            MediaItem2 anime = this.anime;
            // Same login rule as the averaged branch, but the result goes to RatingSubmitObserver
            // instead of ReviewSubscriber.
            if (activity2.authManager.getUserInfo().getToken() != null) {
                activity2.mediaRepository.addRating(anime.getId(), g2, "anime").subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RatingSubmitObserver(activity2, dialog2, anime));
            } else {
                ViewUtils.showToast(
                        activity2, activity2.getString(R.string.review_require_login)
                );
            }


        }
    }

    /**
     * Seek bars arrive in the order quality, speed, audio, video, which matches the argument order
     * given to calculateRating.
     */
    public ReviewSubmitListener(AnimeDetailsActivity animeDetailsActivity, MediaItem2 mediaItem2, BubbleSeekBar bubbleSeekBar, BubbleSeekBar bubbleSeekBar2, BubbleSeekBar bubbleSeekBar3, BubbleSeekBar bubbleSeekBar4, Dialog dialog) {
        this.activity = animeDetailsActivity;
        this.anime = mediaItem2;
        this.qualitySeekBar = bubbleSeekBar;
        this.speedSeekBar = bubbleSeekBar2;
        this.audioSeekBar = bubbleSeekBar3;
        this.videoSeekBar = bubbleSeekBar4;
        this.dialog = dialog;
    }
}

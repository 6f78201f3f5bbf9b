package app.player.callbacks;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.View;

import media.MediaItem2;

/**
 * Counts down, one tick per 1000 ms, to the suggested movie shown after a movie ends; the movie
 * then plays.
 */
public final class NextEpisodeCountDownTimer extends CountDownTimer {

    public final CountdownObserver owner;
    public final MediaItem2 movie;

    public NextEpisodeCountDownTimer(CountdownObserver owner, long millisInFuture, MediaItem2 movie) {
        super(millisInFuture, 1000L);
        this.owner = owner;
        this.movie = movie;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {
        owner.player.binding.upNextCountdown.setText("Up Next in : " + millisUntilFinished / 1000 + " s");
        owner.player.binding.upNextTitle.setText(movie.getTitle());
        owner.player.binding.upNextOverview.setText(movie.getDescription());
    }

    @Override
    public void onFinish() {
        owner.player.binding.nextEpisodeLayout.setVisibility(View.GONE); // the up-next card goes as the movie opens
        owner.player.loadMedia(movie);
    }
}

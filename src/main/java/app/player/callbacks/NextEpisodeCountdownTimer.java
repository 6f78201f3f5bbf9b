/*
 * Counts down to the next episode, refreshing the up-next overlay on every tick and asking the
 * main player to play the episode at the stored index once time runs out. It reaches the player's
 * view binding, settings manager and controller through the owning subscriber. Each tick rebuilds
 * the whole overlay from the episode list: countdown, seasons text, rating, overview, artwork and
 * title, then hides the main and secondary controls and shows the overlay. The index must lie
 * inside the episode list, because each tick indexes it directly.
 */
package app.player.callbacks;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.View;

import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import app.model.HomeResponse;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.Glide;
import player.PlayerController;

public final class NextEpisodeCountdownTimer extends CountDownTimer {

    /**
     * Gives access to the main player whose overlay is updated and which plays the episode.
     */
    public final NextEpisodeSubscriber owner;
    public final HomeResponse episodes;
    public final int index;

    public NextEpisodeCountdownTimer(NextEpisodeSubscriber owner, long millisInFuture, HomeResponse episodes, int index) {
        // A 1000 ms interval makes onTick fire about once a second; the subscriber passes the
        // total as the delay setting in seconds times 1000.
        super(millisInFuture, 1000L);
        this.owner = owner;
        this.episodes = episodes;
        this.index = index;
    }

    @Override
    public void onFinish() {
        // The static helper receives the player, the same episode list and the index of the
        // episode to play.
        EasyPlexMainPlayer.playNextEpisode(this.owner.player, this.episodes, this.index);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {
        NextEpisodeSubscriber subscriber = this.owner;
        // Integer division truncates, so 9500 ms remaining shows "Up Next in : 9 s".
        subscriber.player.binding.upNextCountdown.setText("Up Next in : " + millisUntilFinished / 1000 + " s");
        subscriber.player.binding.upNextSeasons.setText("Seasons: " + ((PlayerController) subscriber.player.getController()).getEpisodeUrl());
        HomeResponse episodes = this.episodes;
        int index = this.index;
        if (episodes.getEpisodes().get(index).getOverview() == null) {
            episodes.getEpisodes().get(index).getAirDate();
        }

        if (episodes.getEpisodes().get(index).getVoteAverage() != null) {
            // The vote average is a string on a ten-point scale and is halved for the bar, so
            // "8.4" shows 4.2 stars; a value that is not numeric throws NumberFormatException.
            subscriber.player.binding.upNextRating.setRating(Float.parseFloat(episodes.getEpisodes().get(index).getVoteAverage()) / 2.0f);
            // The label shows the raw string, not the halved value.
            subscriber.player.binding.upNextRatingValue.setText(String.valueOf(episodes.getEpisodes().get(index).getVoteAverage()));
        } else {
            // A missing vote gives zero stars and the label "0".
            subscriber.player.binding.upNextRating.setRating(Float.parseFloat(String.valueOf(0)) / 2.0f);
            subscriber.player.binding.upNextRatingValue.setText(String.valueOf(0));
        }

        subscriber.player.binding.upNextOverview.setText(episodes.getEpisodes().get(index).getOverview());

        // Without an episode still, the default episode image from the settings is shown
        if ((episodes.getEpisodes().get(index).getStillPath() == null) || episodes.getEpisodes().get(index).getStillPath().isEmpty()) {
            Glide.with(subscriber.player.getApplicationContext())
                    .asBitmap()
                    .load(subscriber.player.settingsManager.getSettings().getDefaultEpisodeImage())
                    .centerCrop()
                    .placeholder(R.drawable.placehoder_episodes)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(BitmapTransitionOptions.withCrossFade())
                    .into(subscriber.player.binding.upNextCover);

            // The backdrop gets the same default image with no placeholder or cross-fade.
            Glide.with(subscriber.player.getApplicationContext())
                    .asBitmap()
                    .load(subscriber.player.settingsManager.getSettings().getDefaultEpisodeImage())
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(subscriber.player.binding.upNextBackdrop);
        } else {
            // With a non-empty still path, cover and backdrop both load the episode's own image.
            Glide.with(subscriber.player.getApplicationContext())
                    .asBitmap()
                    .load(episodes.getEpisodes().get(index).getStillPath())
                    .centerCrop()
                    .placeholder(R.drawable.placehoder_episodes)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(BitmapTransitionOptions.withCrossFade())
                    .into(subscriber.player.binding.upNextCover);

            Glide.with(subscriber.player.getApplicationContext())
                    .asBitmap()
                    .load(episodes.getEpisodes().get(index).getStillPath())
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(subscriber.player.binding.upNextBackdrop);
        }

        // Episode number 3 named "Pilot" shows as "EP3 : Pilot".
        subscriber.player.binding.upNextTitle.setText("EP" + episodes.getEpisodes().get(index).getEpisodeNumber() + " : " + episodes.getEpisodes().get(index).getName());
        // The controls are hidden on every tick while the overlay stays visible, until onFinish
        // hands over playback.
        subscriber.player.binding.mainControls.setVisibility(View.GONE);
        subscriber.player.binding.secondaryControls.setVisibility(View.GONE);
        subscriber.player.binding.upNextContainer.setVisibility(View.VISIBLE);
        subscriber.player.binding.upNextOverlay.setVisibility(View.VISIBLE);
    }
}

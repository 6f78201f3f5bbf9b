/*
 * Shows one episode's name, show, season and number, overview and thumbnail, and starts an
 * EpisodeDetailsLoader timer. Several entry points used by the screen's listeners and controllers
 * funnel into playEpisode. playEpisode either sends the first stream's link through
 * LinkDialogBuilder, whose EpisodeDetailsController callback returns with a URL, or goes straight
 * to playLink. playLink packs the episode and stream into a PlaybackRequest and starts
 * EasyPlexMainPlayer. The timer is cancelled on each play and in onPause.
 */
package com.telsavo.ui.seriedetails;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

import app.ads3.ViewUtils;
import app.episode.Episode2;
import app.episodes.Episode3;
import app.episodes.EpisodeDetailsController;
import app.episodes.EpisodeDetailsLoader;
import app.presenter.DataManager;
import app.settings.AuthState;
import app.ui.listeners.ActionClickListener4;
import config.AdConfigHolder;
import config.CommentConfig;
import dagger.android.AndroidInjection;
import databinding.EpisodeDetailsBinding;
import playback.PlaybackRequest;
import resolver.LinkDialogBuilder;

/**
 * An episode from the latest-episodes rows (extra "movie", an Episode3). Play goes through the
 * premium / rewarded-ad gate; a five-second countdown plays it on its own unless the user leaves.
 */
public class EpisodeDetailsActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_INT = 0;
    public static final int DEFAULT_VALUE = 0;
    public static final int FLAG = 0;
    public static final int REQUEST_ID = 0;
    public static final int initMarker = 0;
    public static int instanceCount, requestCode, rewardCode, counter;

    public EpisodeDetailsBinding binding;
    // Filled by the injector.
    public Object adsEnabled, userSettings;
    public AdConfigHolder adConfig, sessionManager;
    public CommentConfig commentConfig;
    public AuthState sessionStore;
    public DataManager dataManager;
    // The names the screen's callbacks use for the same objects.
    public AdConfigHolder remoteConfig, configHolder, appConfig, settings, settingsManager, adConfigHolder, source;
    public AuthState authManager;

    public Episode3 episode;
    public CountDownTimer countDownTimer;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public final AdManager adManager = new AdManager();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // Every alias refers to the single injected AdConfigHolder; this must stay after
        // injection, or all the aliases would be null.
        remoteConfig = configHolder = appConfig = settings = settingsManager = adConfigHolder = source = adConfig;
        authManager = sessionStore;
        binding = DataBindingUtil.setContentView(this, R.layout.episode_details);
        // Precondition: the "movie" extra must hold an Episode3, because the lines below
        // dereference it directly.
        episode = getIntent().getParcelableExtra("movie");
        binding.titleText.setText(episode.getEpisodeName());
        // For a show named Dark, season 1, episode 3, this reads "Dark S1 E3".
        binding.subtitleText.setText(episode.getSerieName() + " S" + episode.getSeasonNumber() + " E" + episode.getEpisodeNumber());
        binding.overviewText.setText(episode.getOverview());
        ViewUtils.loadImage(this, binding.posterImage, episode.getThumbnail());
        binding.backButton.setOnClickListener(new app.listeners.MultiActionClickListener(this, 4));
        binding.nextButton.setOnClickListener(new ActionClickListener4(12, this, episode));
        // CountDownTimer.start returns the timer itself, so the field keeps a handle that
        // cancelCountdown can stop.
        countDownTimer = new EpisodeDetailsLoader(this).start();
    }

    /** Resolves the episode's first stream when its host needs it, then plays it. */
    public final void playEpisode(Episode3 item) {
        // Cancelling first keeps the countdown from starting a second playback after a manual
        // play.
        cancelCountdown();
        List<Episode2> streams = item.getStreams();
        // Only the first stream is used; the list must not be empty, because get(0) throws
        // IndexOutOfBoundsException.
        Episode2 stream = streams.get(0);
        // A supported-host value of 1 sends the link through the resolver, which calls back with
        // the URL to play; any other value plays the stored link as it is.
        if (stream.getSupportedHosts() == 1) {
            LinkDialogBuilder resolver = new LinkDialogBuilder(this);
            resolver.callback = new EpisodeDetailsController(this, item);
            resolver.resolve(stream.getLink());
        } else {
            playLink(item, stream.getLink());
        }
    }

    /**
     * Like the next three methods, this only forwards to playEpisode, and the title is ignored.
     */
    public final void openEpisode(Episode3 item, String title) {
        playEpisode(item);
    }

    public final void loadEpisodeStream(Episode3 item) {
        playEpisode(item);
    }

    public final void continueAfterAd(Episode3 item) {
        playEpisode(item);
    }

    public final void onInterstitialClosed() {
        playEpisode(episode);
    }

    /**
     * Takes a URL that has already been resolved, so the host check is skipped.
     */
    public final void playStream(Episode3 item, String url) {
        playLink(item, url);
    }

    /** Starts the built-in player on the link. */
    public final void playLink(Episode3 item, String url) {
        // The server, header, user agent and DRM still come from the first stream, even when url
        // is the resolver's output.
        Episode2 stream = item.getStreams().get(0);
        // The arguments are positional. The season number goes in both as a number and as text,
        // and the episode id goes in as text twice.
        PlaybackRequest request = PlaybackRequest.create(item.getSerieId(), null, stream.getServer(), "1", item.getSerieName(),
                url, item.getThumbnail(), null, item.getSeasonNumber(), null,
                String.valueOf(item.getId()), item.getSerieName(), item.getEpisodeName(), String.valueOf(item.getSeasonNumber()), item.getEpisodeNumber(),
                String.valueOf(item.getId()), item.getPremium(), null, null, null, 0, 0, null, stream.getServer(),
                item.getRating(), stream.getHeader(), stream.getUserAgent(), stream.getDrm());
        Intent intent = new Intent(this, EasyPlexMainPlayer.class);
        // The player reads the request back under this key.
        intent.putExtra("easyplex_media_key", request);
        startActivity(intent);
    }

    private void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Nulling the field makes a second cancel a no-op.
            countDownTimer = null;
        }
    }

    @Override
    public void onPause() {
        // Leaving the screen stops the countdown, so it cannot start the player in the background.
        cancelCountdown();
        super.onPause();
    }

    /** The interstitial held for the episode; a premium user plays without it. */
    public final class AdManager {
        public void release() {
            // This only drops the reference held for the episode.
            interstitialAd = null;
        }
    }
}

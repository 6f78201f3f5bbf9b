/*
 * Listens to ironSource LevelPlay interstitial events for one movie row. When an ad is ready it is
 * shown under the placement name from the current ad settings, and when it closes, the adapter
 * behind the row plays the movie. Load and show failures, opens and clicks are ignored.
 */
package app.ads2;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import media.MediaItem2;

public final class IronSourceInterstitialListener implements LevelPlayInterstitialListener {

    public final PlayerMoviesAdapter.MovieViewHolder callback;
    public final MediaItem2 movie;

    public IronSourceInterstitialListener(PlayerMoviesAdapter.MovieViewHolder callback, MediaItem2 movie) {
        this.callback = callback;
        this.movie = movie;
    }

    @Override
    public void onAdReady(AdInfo adInfo) {
        // The placement is read at show time through the row's outer adapter, so a settings change
        // between load and show is used.
        IronSource.showInterstitial(
                callback.outer.settingsProvider.getSettings().getIronsourceInterstitialPlacement()
        );
    }

    @Override
    public void onAdLoadFailed(IronSourceError ironSourceError) {
    }

    @Override
    public void onAdOpened(AdInfo adInfo) {
    }

    @Override
    public void onAdShowSucceeded(AdInfo adInfo) {
    }

    @Override
    public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
    }

    @Override
    public void onAdClicked(AdInfo adInfo) {
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
        // Closing the ad is the only event here that leads to playback.
        callback.outer.playMovie(movie);
    }
}

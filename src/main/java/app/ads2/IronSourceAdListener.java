/*
 * IronSource LevelPlay interstitial listener for one movie. As soon as an ad is ready, it shows
 * that ad using the placement name from the host adapter's settings. When the ad closes, it plays
 * the movie through the adapter. Load failures, show failures, open, success and click events are
 * ignored, so only a close leads to playback.
 */
package app.ads2;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import media.MediaItem2;

public final class IronSourceAdListener implements LevelPlayInterstitialListener {

    public final PlayerMoviesAdapter host;
    public final MediaItem2 item;

    public IronSourceAdListener(PlayerMoviesAdapter host, MediaItem2 item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public void onAdReady(AdInfo adInfo) {

        // The placement is read from settings each time an ad becomes ready rather than stored
        // here.
        IronSource.showInterstitial(host.settingsProvider.getSettings().getIronSourceInterstitialPlacement());
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
        // Playback starts on close, after the ad has been seen.
        host.playMovie(item);
    }

    @Override
    public void onAdLoadFailed(IronSourceError ironSourceError) {

    }

    @Override
    public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {

    }

    @Override
    public void onAdOpened(AdInfo adInfo) {

    }

    @Override
    public void onAdShowSucceeded(AdInfo adInfo) {

    }

    @Override
    public void onAdClicked(AdInfo adInfo) {

    }

}

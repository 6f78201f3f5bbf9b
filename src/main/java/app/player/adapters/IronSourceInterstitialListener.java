/*
 * Listens to an IronSource LevelPlay interstitial for one media item. When the ad is ready, it is
 * shown at the interstitial placement read from the outer object's settings. When the ad closes,
 * the media goes to callback.onAdFinished.
 */
package app.player.adapters;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import app.ads2.AppConfigs;
import media.MediaItem2;

/** IronSource interstitial of the player's anime list: shown when ready, the anime plays when it closes. */
public final class IronSourceInterstitialListener implements LevelPlayInterstitialListener {
    public final AppConfigs.AdCompletionCallback callback;
    public final MediaItem2 media;

    public IronSourceInterstitialListener(AppConfigs.AdCompletionCallback callback, MediaItem2 media) {
        this.callback = callback;
        this.media = media;
    }

    @Override
    public void onAdReady(AdInfo adInfo) {
        // The placement name is read from the settings each time an ad becomes ready.
        IronSource.showInterstitial(callback.outer.settingsManager.getSettings().getIronsourceInterstitialPlacement());
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
        callback.onAdFinished(media);
    }

    /**
     * Only ready and closed act. A failure to load or show reports nothing, so onAdFinished is
     * never called for this media.
     */
    @Override
    public void onAdLoadFailed(IronSourceError error) {
    }

    @Override
    public void onAdOpened(AdInfo adInfo) {
    }

    @Override
    public void onAdShowSucceeded(AdInfo adInfo) {
    }

    @Override
    public void onAdShowFailed(IronSourceError error, AdInfo adInfo) {
    }

    @Override
    public void onAdClicked(AdInfo adInfo) {
    }
}

/*
 * Listens to an AppLovin MAX interstitial for one media item and acts only when the ad is hidden.
 * It hands the media to callback.onAdFinished, then starts loading another ad on the outer
 * object's shared maxInterstitialAd.
 */
package app.player.adapters;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import app.ads2.AppConfigs;
import media.MediaItem2;

/** AppLovin interstitial of the player's anime list: the anime plays when the ad closes. */
public final class MaxAdCompletionListener implements MaxAdListener {
    public final AppConfigs.AdCompletionCallback callback;
    public final MediaItem2 media;

    public MaxAdCompletionListener(AppConfigs.AdCompletionCallback callback, MediaItem2 media) {
        this.callback = callback;
        this.media = media;
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        callback.onAdFinished(media);
        // A shown MAX interstitial has to be loaded again before it can show, so the reload
        // follows each close. Load and display failures do nothing.
        callback.outer.maxInterstitialAd.loadAd();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}

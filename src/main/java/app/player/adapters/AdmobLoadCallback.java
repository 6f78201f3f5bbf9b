/*
 * Shows an AdMob interstitial as soon as it loads, over the activity of the completion callback's
 * outer object. When the ad is dismissed, this media item is passed to callback.onAdFinished.
 */
package app.player.adapters;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads2.AppConfigs;
import media.MediaItem2;

/** AdMob interstitial of the player's anime list: shown once loaded, the anime plays when it is dismissed. */
public final class AdmobLoadCallback extends InterstitialAdLoadCallback {
    public final AppConfigs.AdCompletionCallback callback;
    public final MediaItem2 media;

    public AdmobLoadCallback(AppConfigs.AdCompletionCallback callback, MediaItem2 media) {
        this.callback = callback;
        this.media = media;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // The content callback is attached before show(), so the dismissal is caught.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                callback.onAdFinished(media);
            }
        });
        ad.show(callback.outer.activity);
    }

    /**
     * A failed load does nothing, so onAdFinished is not reached for this media.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
    }
}

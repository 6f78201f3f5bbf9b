/*
 * Facebook Audience Network interstitial listener that shows its held ad when loading finishes.
 * When the ad is dismissed, it hands the stored item to the completion callback. Errors, clicks
 * and impressions do nothing.
 */
package app.ads2;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import media.MediaItem2;

public final class FacebookInterstitialListener implements InterstitialAdListener {

    public final AppConfigs.AdCompletionCallback callback;
    public final InterstitialAd ad;
    public final MediaItem2 item;

    public FacebookInterstitialListener(AppConfigs.AdCompletionCallback callback, InterstitialAd ad, MediaItem2 item) {
        this.callback = callback;
        this.ad = ad;
        this.item = item;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Only dismissal reports completion, passing the item captured at construction.
        callback.onAdFinished(item);
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // `this.ad` is the stored interstitial; the parameter named `ad` shadows it here.
        this.ad.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}

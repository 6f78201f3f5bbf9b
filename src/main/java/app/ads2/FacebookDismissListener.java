/*
 * Facebook Audience Network interstitial listener that shows its own ad once loaded. When the ad
 * is dismissed, it plays the stored item through `AppConfigsAlt.playMovie`. Errors and the other
 * events are ignored.
 */
package app.ads2;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import media.MediaItem2;

public final class FacebookDismissListener implements InterstitialAdListener {

    public final AppConfigsAlt host;
    /**
     * The ad this listener drives; the `ad` parameter of each callback shadows it, so the field is
     * read through `this`.
     */
    public final InterstitialAd ad;
    public final MediaItem2 item;

    public FacebookDismissListener(AppConfigsAlt host, InterstitialAd ad, MediaItem2 item) {
        this.host = host;
        this.ad = ad;
        this.item = item;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Playback starts only after the user dismisses the ad.
        AppConfigsAlt.playMovie(host, item);
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

        // Shows the held ad, not the callback argument.
        this.ad.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}

/*
 * Shows a Facebook Audience Network interstitial as soon as it loads. When the viewer dismisses
 * it, EpisodePlayerLoader.playAfterAd receives the stored presenter and media item. Errors,
 * clicks, display and impression events are ignored.
 */
package app.ads2;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import media.MediaItem2;

public final class FacebookInterstitialListener3 implements InterstitialAdListener {
    public final EpisodePlayerLoader presenter;
    public final InterstitialAd ad;
    public final MediaItem2 callback;

    public FacebookInterstitialListener3(EpisodePlayerLoader presenter, InterstitialAd ad, MediaItem2 callback) {
        this.presenter = presenter;
        this.ad = ad;
        this.callback = callback;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        EpisodePlayerLoader.playAfterAd(this.presenter, this.callback);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows the stored ad object rather than the callback argument, so the listener must hold
        // the same ad it is attached to.
        this.ad.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}

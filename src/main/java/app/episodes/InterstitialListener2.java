/*
 * Listens to a Facebook ads SDK interstitial for an EpisodeDetailsActivity. It shows the ad as
 * soon as it has loaded and, once the user dismisses it, continues with the stored episode through
 * continueAfterAd. Errors, clicks, display and impressions are ignored. After a load error, this
 * listener never reaches continueAfterAd.
 */
package app.episodes;

import com.telsavo.ui.seriedetails.EpisodeDetailsActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.episodes.Episode3;

public final class InterstitialListener2 implements InterstitialAdListener {
    public final EpisodeDetailsActivity activity;
    public final InterstitialAd interstitialAd;
    public final Episode3 serie;

    public InterstitialListener2(EpisodeDetailsActivity activity, InterstitialAd inter, Episode3 serie) {
        this.activity = activity;
        this.interstitialAd = inter;
        this.serie = serie;
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // Showing from onAdLoaded means the ad appears as soon as loading finishes, with no
        // further call needed from the activity.
        interstitialAd.show();
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        int limit = EpisodeDetailsActivity.instanceCount;
        activity.continueAfterAd(serie);
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}

/*
 * Takes one interstitial through its lifecycle: it shows the ad once loaded, and on dismissal asks
 * the holder to play the stored episode at the stored index with the stored context. Errors,
 * impressions, clicks and display events are ignored, so a failed load never plays the episode.
 */
package rewards;

import android.content.Context;

import app.ads2.EpisodeAdapter2.ModelHolder;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import series.Episode;

/**
 * Shows the Facebook interstitial as soon as it loads and plays the episode at index when it is
 * dismissed; errors start nothing.
 */
public final class FacebookInterstitialListener implements InterstitialAdListener {

    public final ModelHolder listener;
    public final InterstitialAd interstitial;
    public final Episode source;
    public final int index;
    public final Context context;

    public FacebookInterstitialListener(ModelHolder holder, InterstitialAd interstitialAd, Episode episode, int index, Context context) {
        this.listener = holder;
        this.interstitial = interstitialAd;
        this.source = episode;
        this.index = index;
        this.context = context;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows the interstitial passed to the constructor rather than the ad argument.
        interstitial.show();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        listener.playEpisode(source, index, context);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}

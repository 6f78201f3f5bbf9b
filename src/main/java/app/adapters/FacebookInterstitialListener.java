/*
 * Shows a Facebook Audience Network interstitial as soon as it loads and plays the episode once
 * the user dismisses it. The listener holds the interstitial itself so that it can call show on
 * it. Errors and the other events do nothing.
 */
package app.adapters;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.ads2.EpisodeAdapter;
import series.Episode;

/** Facebook ad of the player's episode strip: shown once loaded, the episode plays when it is dismissed. */
public final class FacebookInterstitialListener implements InterstitialAdListener {
    public final EpisodeAdapter.EpisodeHolder holder;
    public final InterstitialAd ad;
    public final Episode episode;
    public final int position;
    public final Context context;

    public FacebookInterstitialListener(EpisodeAdapter.EpisodeHolder holder, InterstitialAd ad, Episode episode, int position, Context context) {
        this.holder = holder;
        this.ad = ad;
        this.episode = episode;
        this.position = position;
        this.context = context;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Uses this.ad, the stored interstitial; the parameter of the same name is the callback's
        // Ad argument.
        this.ad.show();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Playback waits for the dismissal, so the episode starts only after the ad has been seen.
        holder.playEpisode(episode, position, context);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}

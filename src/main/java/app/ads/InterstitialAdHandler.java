/*
 * Plays an episode through its view holder only after an interstitial ad loads, shows and is
 * dismissed. If the ad fails to load, onError does nothing, so the episode is not started from
 * here.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.episodes.Episode3;

public final class InterstitialAdHandler implements InterstitialAdListener {
    public final InterstitialAd ad;
    public final EpisodeListAdapter.EpisodeViewHolder owner;
    public final Episode3 item;
    public final int position;
    public InterstitialAdHandler(EpisodeListAdapter.EpisodeViewHolder owner, InterstitialAd ad, Episode3 episodeItem, int position) {
        this.owner = owner;
        this.ad = ad;
        this.item = episodeItem;
        this.position = position;
    }

    @Override
    public final void onAdClicked(Ad source) {
    }

    @Override
    public final void onAdLoaded(Ad source) {
        // Shows the ad as soon as it has loaded; nothing else triggers show().
        this.ad.show();
    }

    @Override
    public final void onError(Ad source, AdError error) {
    }

    @Override
    public final void onInterstitialDismissed(Ad source) {
        EpisodeListAdapter.EpisodeViewHolder holder = this.owner;
        // Playback waits for dismissal, using the episode and position captured when the listener
        // was created.
        holder.playEpisode(this.item, this.position);
    }

    @Override
    public final void onInterstitialDisplayed(Ad source) {
    }

    @Override
    public final void onLoggingImpression(Ad source) {
    }
}

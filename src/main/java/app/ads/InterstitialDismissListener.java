/*
 * Shows a Facebook interstitial as soon as it has loaded and, once the user dismisses it, carries
 * on with the episode action it was built for. mediaType picks the action: "serie" calls
 * onItemClick with the stored position, and anything else calls loadLinks. onError is empty, so if
 * loading fails the dismissal callback never comes and the action does not run.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.episodes.Episode3;

public final class InterstitialDismissListener implements InterstitialAdListener {
    public final EpisodeAdapter.EpisodeViewHolder holder;
    public final InterstitialAd interstitialAd;
    public final String mediaType;
    public final Episode3 item;
    public final int position;

    public InterstitialDismissListener(EpisodeAdapter.EpisodeViewHolder episodeViewHolder, InterstitialAd interstitialAd, String str, Episode3 episodeItem, int i) {
        this.holder = episodeViewHolder;
        this.interstitialAd = interstitialAd;
        this.mediaType = str;
        this.item = episodeItem;
        this.position = i;
    }

    @Override // com.facebook.ads.AdListener
    public final void onAdLoaded(Ad ad) {
        // Display waits for the load callback, so the interstitial is shown only once it is ready.
        this.interstitialAd.show();
    }

    @Override // com.facebook.ads.InterstitialAdListener
    public final void onInterstitialDismissed(Ad ad) {
        // The match is case-sensitive. For example, "serie" goes to onItemClick(item, position),
        // while "movie" or "anime" goes to loadLinks(item).
        boolean equals = this.mediaType.equals("serie");
        Episode3 episodeItem = this.item;
        EpisodeAdapter.EpisodeViewHolder episodeViewHolder = this.holder;
        if (equals) {
            episodeViewHolder.onItemClick(episodeItem, this.position);
        } else {
            episodeViewHolder.loadLinks(episodeItem);
        }
    }

    @Override // com.facebook.ads.AdListener
    public final void onAdClicked(Ad ad) {
    }

    @Override // com.facebook.ads.InterstitialAdListener
    public final void onInterstitialDisplayed(Ad ad) {
    }

    @Override // com.facebook.ads.AdListener
    public final void onError(Ad ad, AdError adError) {
    }

    @Override // com.facebook.ads.AdListener
    public final void onLoggingImpression(Ad ad) {
    }
}

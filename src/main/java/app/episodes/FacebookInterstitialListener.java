/*
 * Shows a Facebook Audience Network interstitial as soon as it loads. Once the user dismisses it,
 * the listener either plays the episode or starts its download, depending on rewardOnly. The
 * interstitial it shows is the one passed to the constructor, not the Ad argument of the
 * callbacks.
 */
package app.episodes;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import series.Episode;

public final class FacebookInterstitialListener implements InterstitialAdListener {
    public final EpisodeAdapter.EpisodeViewHolder owner;
    public final InterstitialAd ad;
    public final boolean rewardOnly;
    public final Episode serie;
    public final int position;

    public FacebookInterstitialListener(EpisodeAdapter.EpisodeViewHolder owner, InterstitialAd interstitialAd, boolean rewardOnly, Episode serie, int position) {
        this.owner = owner;
        this.ad = interstitialAd;
        this.rewardOnly = rewardOnly;
        this.serie = serie;
        this.position = position;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // true plays the episode at position through the view holder; false starts this episode's
        // download through the adapter.
        if (rewardOnly) {
            owner.playEpisode(serie, position);
        } else {
            EpisodeAdapter.startDownload(owner.adapter, serie);
        }
    }

    /**
     * A load or display error is ignored, so the user gets neither playback nor download.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        this.ad.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}

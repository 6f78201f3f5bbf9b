package app.cast.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Shows a Facebook interstitial as soon as it loads and plays the episode when it is dismissed.
 */
public final class FacebookInterstitialListener implements InterstitialAdListener {
    public final InterstitialAd interstitial;
    public final series.Episode item;
    public final EpisodeAdapter.EpisodeViewHolder owner;

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    public FacebookInterstitialListener(EpisodeAdapter.EpisodeViewHolder holder, InterstitialAd interstitialAd, series.Episode episode) {
        this.owner = holder;
        this.interstitial = interstitialAd;
        this.item = episode;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        this.interstitial.show();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        this.owner.playEpisode(this.item);
    }
}

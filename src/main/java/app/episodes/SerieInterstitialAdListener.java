/*
 * Drives a Facebook ads interstitial placed before series playback. The ad is shown as soon as it
 * loads, and once it is dismissed the stored model and media item are passed to
 * loadSourcesAndPlay.
 */
package app.episodes;

import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import media.AnimeModel;
import media.MediaItem2;

public final class SerieInterstitialAdListener implements InterstitialAdListener {
    public final SerieDetailsActivity activity;
    public final InterstitialAd interstitialAd;
    public final AnimeModel first;
    public final MediaItem2 second;

    public SerieInterstitialAdListener(SerieDetailsActivity serieDetailsActivity, InterstitialAd interstitialAd, AnimeModel animeModel, MediaItem2 episode) {
        this.activity = serieDetailsActivity;
        this.interstitialAd = interstitialAd;
        this.first = animeModel;
        this.second = episode;
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        this.interstitialAd.show();
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        int i = SerieDetailsActivity.DEFAULT_INT;
        this.activity.loadSourcesAndPlay(this.first, this.second);
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}

/*
 * Shows a Facebook interstitial as soon as it has loaded. When the user dismisses it, the listener
 * opens the stored item through the download handler, picking the open method by the type string.
 * Errors, clicks and impressions are ignored, so an ad that fails to load never reaches the
 * dismissal step and nothing opens.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import media.MediaItem2;

public final class InterstitialAdDismissListener implements InterstitialAdListener {

    public final InterstitialAd ad;
    public final DownloadController.DownloadHandler presenter;
    public final String type;
    public final MediaItem2 item;

    public InterstitialAdDismissListener(DownloadController.DownloadHandler presenter, InterstitialAd ad, String type, MediaItem2 item){
        this.presenter = presenter;
        this.ad = ad;
        this.type = type;
        this.item = item;
    }


    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The type must be one of the four literal values. Any other string, for example
        // "episode", throws IllegalStateException when the ad is dismissed, and a null type throws
        // NullPointerException from the switch.
        switch (type) {
            case "streaming":
                presenter.openStreaming(item);
                break;
            case "anime":
                presenter.openAnime(item);
                break;
            case "movie":
                presenter.openMovie(item);
                break;
            case "serie":
                presenter.openSerie(item);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + type);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // This shows the instance held in the field, not the callback argument. Calling show from
        // the load callback makes the ad appear without a separate trigger.
        this.ad.show();

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}

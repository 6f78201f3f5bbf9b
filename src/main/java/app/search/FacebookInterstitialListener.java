/*
 * Shows a Facebook interstitial as soon as it loads, and grants the handler's reward when the user
 * dismisses it. Errors, clicks and impressions are ignored.
 */
package app.search;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import media.MediaItem2;

public final class FacebookInterstitialListener implements InterstitialAdListener {

    public FacebookInterstitialListener(FavouritesAdapter.FavouritesClickHandler handler, InterstitialAd ad, String rewardType, MediaItem2 data) {
        this.host = handler; this.ad = ad; this.rewardType = rewardType; this.data = data;
    }

    @Override public final void onInterstitialDisplayed(Ad ad) { }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        String rt = rewardType; MediaItem2 item = data; FavouritesAdapter.FavouritesClickHandler h = host;
        // rewardType "0", "1" and "2" select the video, interstitial and banner rewards; any other
        // value, null included, grants nothing.
        if ("0".equals(rt)) h.grantRewardVideo(item);
        else if ("1".equals(rt)) h.grantRewardInterstitial(item);
        else if ("2".equals(rt)) h.grantRewardBanner(item);
    }

    @Override public final void onError(Ad ad, AdError err) { }

    @Override public final void onAdLoaded(Ad ad) {
        // Shows the stored ad, not the callback's argument, so this listener belongs to that one
        // ad.
        InterstitialAd ia = this.ad;
        ia.show();
    }

    @Override public final void onAdClicked(Ad ad) { }
    @Override public final void onLoggingImpression(Ad ad) { }

    public final FavouritesAdapter.FavouritesClickHandler host;
    public final InterstitialAd ad;
    public final String rewardType;
    public final MediaItem2 data;
}

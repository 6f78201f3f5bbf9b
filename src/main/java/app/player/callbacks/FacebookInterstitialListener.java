/*
 * Drives an Audience Network interstitial from load to dismissal: as soon as the ad loads it is
 * shown, and once the viewer dismisses it, playback of the captured media item resumes. Errors,
 * clicks and impressions are ignored, so after an error this listener never resumes playback.
 */
package app.player.callbacks;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import media.MediaItem2;

public final class FacebookInterstitialListener implements InterstitialAdListener {
    public final EasyPlexMainPlayer player;
    public final InterstitialAd ad;
    public final MediaItem2 item;

    public FacebookInterstitialListener(EasyPlexMainPlayer player, InterstitialAd ad, MediaItem2 item) {
        this.player = player;
        this.ad = ad;
        this.item = item;
    }

    @Override
    public final void onAdClicked(Ad ad) {

    }

    /**
     * The show call goes to the ad passed to the constructor, not to the callback's argument. The
     * listener must therefore be built with the same ad it is attached to.
     */
    @Override
    public final void onAdLoaded(Ad ad1) {
        ad.show();
    }

    @Override
    public final void onError(Ad ad, AdError adError) {

    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        int i = EasyPlexMainPlayer.tag;
        player.playAfterAd(item);
    }

    @Override
    public final void onLoggingImpression(Ad ad) {

    }
}

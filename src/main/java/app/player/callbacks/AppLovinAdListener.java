/*
 * Resumes playback once an AppLovin MAX interstitial closes, then starts loading the next
 * interstitial so one can be shown later. It holds the player activity and the media item captured
 * at construction, and ignores every other ad event.
 */
package app.player.callbacks;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import media.MediaItem2;

public final class AppLovinAdListener implements MaxAdListener {
    public final EasyPlexMainPlayer player;
    public final MediaItem2 item;

    public AppLovinAdListener(EasyPlexMainPlayer player, MediaItem2 item) {
        this.player = player;
        this.item = item;
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {

    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {

    }

    /**
     * The captured item is handed to playAfterAd first, and only then is the player's
     * maxInterstitialAd told to load again, so that field must already be set when this ad closes.
     */
    @Override
    public final void onAdHidden(MaxAd maxAd) {
        int i = EasyPlexMainPlayer.tag;
        player.playAfterAd(item);
        player.maxInterstitialAd.loadAd();
    }

    @Override
    public final void onAdLoadFailed(String s, MaxError maxError) {

    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
    }
}

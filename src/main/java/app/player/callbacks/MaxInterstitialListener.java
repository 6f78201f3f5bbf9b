/*
 * Resumes EasyPlexMainPlayer's playback when an AppLovin MAX interstitial is hidden, using the
 * slot and index captured at construction. The other listener events have empty bodies.
 */
package app.player.callbacks;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import player.PlayerController;
import app.model.HomeResponse;

public final class MaxInterstitialListener implements MaxAdListener {
    public final EasyPlexMainPlayer player;
    public final HomeResponse adSlot;
    public final int index;

    public MaxInterstitialListener(EasyPlexMainPlayer player, HomeResponse adSlot, int index) {
        this.player = player;
        this.adSlot = adSlot;
        this.index = index;
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        // Requests the next ad on the player's shared MaxInterstitialAd before resuming, so
        // loading runs while the content plays.
        player.maxInterstitialAd.loadAd();
        // Source "1" resumes through startEpisodePlayback, and anything else resumes through
        // startPlayback.
        if (((PlayerController) player.getPlayerCallback()).getPlayerSource().equals("1")) {
            player.startEpisodePlayback(adSlot, index);
        } else {
            player.startPlayback(adSlot, index);
        }
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }


    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }
}

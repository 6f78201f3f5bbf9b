/*
 * Drives an IronSource interstitial for EasyPlexMainPlayer. When the ad reports ready, it is shown
 * at the placement named in the player's settings. When it closes, playback restarts with the slot
 * and index captured at construction. Load failures, show failures, clicks and opens have empty
 * bodies, so in this class playback restarts only through the close callback.
 */
package app.player.callbacks;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import player.PlayerController;
import app.model.HomeResponse;

public final class IronSourceInterstitialListener2 implements InterstitialListener {
    public final EasyPlexMainPlayer player;
    public final HomeResponse adSlot;
    public final int index;

    public IronSourceInterstitialListener2(EasyPlexMainPlayer player, HomeResponse adSlot, int index) {
        this.player = player;
        this.adSlot = adSlot;
        this.index = index;
    }

    @Override
    public final void onInterstitialAdClicked() {
    }

    @Override
    public final void onInterstitialAdOpened() {
    }

    @Override
    public final void onInterstitialAdReady() {
        // The placement name is read from settings at the moment the ad becomes ready.
        IronSource.showInterstitial(player.settingsManager.getSettings().getIronsourceInterstitialPlacement());
    }

    @Override
    public final void onInterstitialAdLoadFailed(IronSourceError error) {

    }

    @Override
    public final void onInterstitialAdShowFailed(IronSourceError error) {

    }

    @Override
    public void onInterstitialAdShowSucceeded() {

    }

    @Override
    public final void onInterstitialAdClosed() {
        // Source string "1" goes to startEpisodePlayback, and any other source goes to
        // startPlayback.
        if (((PlayerController) player.getPlayerCallback()).getPlayerSource().equals("1")) {
            player.startEpisodePlayback(adSlot, index);
        } else {
            player.startPlayback(adSlot, index);
        }
    }
}

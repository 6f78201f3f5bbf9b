/*
 * Listens for Appodeal interstitial events for EasyPlexMainPlayer and restarts playback when the
 * ad closes, using the slot and index captured at construction. Every other event has an empty
 * body, including the load and show failures.
 */
package app.player.callbacks;

import com.appodeal.ads.InterstitialCallbacks;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import player.PlayerController;
import app.model.HomeResponse;

public final class AppodealInterstitialListener2 implements InterstitialCallbacks {
    public final EasyPlexMainPlayer player;
    public final HomeResponse adSlot;
    public final int index;

    public AppodealInterstitialListener2(EasyPlexMainPlayer player, HomeResponse adSlot, int index) {
        this.player = player;
        this.adSlot = adSlot;
        this.index = index;
    }

    @Override
    public final void onInterstitialClicked() {
    }

    @Override
    public final void onInterstitialExpired() {
    }

    @Override
    public final void onInterstitialFailedToLoad() {

    }

    @Override
    public final void onInterstitialLoaded(boolean b) {

    }

    @Override
    public final void onInterstitialShowFailed() {

    }

    @Override
    public void onInterstitialShown() {

    }

    @Override
    public final void onInterstitialClosed() {
        // Player source "1" resumes through startEpisodePlayback, and any other source string
        // resumes through startPlayback.
        if (((PlayerController) player.getPlayerCallback()).getPlayerSource().equals("1")) {
            player.startEpisodePlayback(adSlot, index);
        } else {
            player.startPlayback(adSlot, index);
        }
    }
}

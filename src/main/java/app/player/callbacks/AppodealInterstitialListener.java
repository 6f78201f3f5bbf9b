/*
 * Bridges Appodeal interstitial callbacks to the player, and only a closed interstitial does
 * anything: it resumes playback of the media item captured at construction through playAfterAd.
 * Load, show, click, failure and expiry events are ignored, so a failed load or show never resumes
 * playback from here.
 */
package app.player.callbacks;

import com.appodeal.ads.InterstitialCallbacks;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import media.MediaItem2;

public final class AppodealInterstitialListener implements InterstitialCallbacks {
    public final EasyPlexMainPlayer player;
    public final MediaItem2 item;

    public AppodealInterstitialListener(EasyPlexMainPlayer player, MediaItem2 item) {
        this.player = player;
        this.item = item;
    }

    @Override
    public final void onInterstitialLoaded(boolean b) {
    }

    @Override
    public final void onInterstitialFailedToLoad() {
    }

    @Override
    public final void onInterstitialShown() {
    }

    @Override
    public final void onInterstitialShowFailed() {
    }

    @Override
    public final void onInterstitialClicked() {
    }

    /**
     * Closing is the single event on which this listener hands control back to content.
     */
    @Override
    public final void onInterstitialClosed() {
        int i = EasyPlexMainPlayer.tag;
        player.playAfterAd(item);
    }

    @Override
    public final void onInterstitialExpired() {
    }
}

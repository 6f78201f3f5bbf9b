/*
 * Appodeal interstitial callbacks that show the ad as soon as it loads. When it closes, they hand
 * the item to the completion callback. Load failures, show failures, clicks and expiry do nothing,
 * so a close is the only event that continues the flow.
 */
package app.ads2;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import media.MediaItem2;

public final class AppodealCallbacks implements InterstitialCallbacks {

    public final AppConfigs.AdCompletionCallback callback;
    public final MediaItem2 item;

    public AppodealCallbacks(AppConfigs.AdCompletionCallback callback, MediaItem2 item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public void onInterstitialLoaded(boolean isPrecache) {

        // Shows on every load, cached or not; the callback owner's activity must be an
        // `EasyPlexMainPlayer`.
        Appodeal.show((EasyPlexMainPlayer) callback.outer.activity, Appodeal.INTERSTITIAL);
    }

    @Override
    public void onInterstitialFailedToLoad() {

    }

    @Override
    public void onInterstitialShown() {

    }

    @Override
    public void onInterstitialShowFailed() {

    }

    @Override
    public void onInterstitialClicked() {

    }

    @Override
    public void onInterstitialClosed() {
        // Completion receives the same item given at construction.
        callback.onAdFinished(item);
    }

    @Override
    public void onInterstitialExpired() {

    }
}

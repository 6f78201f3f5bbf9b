/*
 * Appodeal interstitial callbacks bound to one item. They show the ad as soon as it loads and,
 * when it closes, play the item through `AppConfigsAlt.playMovie`. Every other event is ignored,
 * so only a close leads to playback.
 */
package app.ads2;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import media.MediaItem2;

public final class AppodealInterstitialCallbacks implements InterstitialCallbacks {

    public final AppConfigsAlt host;
    public final MediaItem2 item;

    public AppodealInterstitialCallbacks(AppConfigsAlt host, MediaItem2 item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public void onInterstitialLoaded(boolean isPrecache) {

        // The host's context must be an `EasyPlexMainPlayer` for this cast to succeed.
        Appodeal.show((EasyPlexMainPlayer) host.context, Appodeal.INTERSTITIAL);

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
        // Passes the host so playback runs with its context and state.
        AppConfigsAlt.playMovie(host, item);
    }

    @Override
    public void onInterstitialExpired() {

    }
}

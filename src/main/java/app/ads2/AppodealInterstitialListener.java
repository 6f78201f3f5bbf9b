/*
 * Runs an Appodeal interstitial before episode playback. When the ad loads, it is shown over the
 * loader's activity; when it closes, EpisodePlayerLoader.playAfterAd continues with the stored
 * media item. The other callbacks are empty, so a failed load or show triggers nothing.
 */
package app.ads2;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import media.MediaItem2;

public final class AppodealInterstitialListener implements InterstitialCallbacks {
    public final EpisodePlayerLoader presenter;
    public final MediaItem2 callback;

    public AppodealInterstitialListener(EpisodePlayerLoader presenter, MediaItem2 callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onInterstitialClosed() {
        EpisodePlayerLoader.playAfterAd(this.presenter, this.callback);
    }

    @Override
    public void onInterstitialShown() {
    }

    @Override
    public void onInterstitialLoaded(boolean isPrecache) {
        // Shows ad type 3, the same int that EpisodeAdapter2 passes to Appodeal.initialize and
        // Appodeal.destroy.
        Appodeal.show((EasyPlexMainPlayer) this.presenter.activity, 3);
    }

    @Override
    public void onInterstitialFailedToLoad() {
    }

    @Override
    public void onInterstitialShowFailed() {
    }

    @Override
    public void onInterstitialClicked() {
    }

    @Override
    public void onInterstitialExpired() {
    }
}

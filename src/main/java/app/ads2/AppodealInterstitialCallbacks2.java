/*
 * Shows an Appodeal interstitial as soon as it loads and, when the user closes it, plays the
 * stored episode through the row holder that requested it. Load failures, show failures, clicks
 * and expiry do nothing here, so from this class playback follows only a close.
 */
package app.ads2;

import android.content.Context;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import series.Episode;

public final class AppodealInterstitialCallbacks2 implements InterstitialCallbacks {

    public final Context context;
    public final EpisodeAdapter.EpisodeHolder callback;
    public final Episode serverItem;
    public final int index;

    public AppodealInterstitialCallbacks2(int index, Context context, Episode episode,
                                          EpisodeAdapter.EpisodeHolder callback) {
        this.callback = callback;
        this.context = context;
        this.serverItem = episode;
        this.index = index;
    }
    @Override
    public void onInterstitialLoaded(boolean b) {
        // The cast requires the stored context to be the player activity; any other Context type
        // throws ClassCastException here.
        Appodeal.show(((EasyPlexMainPlayer) context), Appodeal.INTERSTITIAL);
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
        // The episode, index and context are passed back unchanged from construction.
        callback.playEpisode(serverItem, index, context);
    }

    @Override
    public void onInterstitialExpired() {

    }
}

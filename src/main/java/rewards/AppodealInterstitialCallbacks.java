package rewards;

import android.content.Context;

import app.ads2.EpisodeAdapter2.ModelHolder;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import series.Episode;

/**
 * Shows the Appodeal interstitial as soon as it loads and plays the episode at index once it
 * closes; a failed load or show starts nothing.
 */
public final class AppodealInterstitialCallbacks implements InterstitialCallbacks {

    public final ModelHolder listener;
    public final Episode source;
    public final int index;
    public final Context context;

    public AppodealInterstitialCallbacks(int index, Context context, Episode episode, ModelHolder holder) {
        this.listener = holder;
        this.source = episode;
        this.index = index;
        this.context = context;
    }

    @Override
    public void onInterstitialLoaded(boolean isPrecache) {
        // The context must be the player activity.
        Appodeal.show((EasyPlexMainPlayer) context, Appodeal.INTERSTITIAL);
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
        listener.playEpisode(source, index, context);
    }

    @Override
    public void onInterstitialExpired() {
    }
}

package rewards;

import android.content.Context;

import app.ads2.EpisodeAdapter2.ModelHolder;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import series.Episode;

/**
 * Shows the AdMob interstitial as soon as it loads and plays the episode at index once it is
 * dismissed; a failed load or show starts nothing.
 */
public final class AdmobInterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final ModelHolder listener;
    public final Episode source;
    public final int index;
    public final Context context;

    public AdmobInterstitialLoadCallback(int index, Context context, Episode episode, ModelHolder holder) {
        this.listener = holder;
        this.source = episode;
        this.index = index;
        this.context = context;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // The context must be the player activity.
        interstitialAd.show((EasyPlexMainPlayer) context);
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                listener.playEpisode(source, index, context);
            }
        });
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}

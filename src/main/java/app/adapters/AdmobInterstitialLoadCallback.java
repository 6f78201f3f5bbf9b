/*
 * Shows an AdMob interstitial as soon as it loads and plays the chosen episode after the user
 * dismisses it. The holder, episode, position and context are kept only to make that playEpisode
 * call.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads2.EpisodeAdapter;
import series.Episode;

/** AdMob ad of the player's episode strip: shown once loaded, the episode plays when it is dismissed. */
public final class AdmobInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final int position;
    public final Context context;
    public final Episode episode;
    public final EpisodeAdapter.EpisodeHolder holder;

    public AdmobInterstitialLoadCallback(int position, Context context, Episode episode, EpisodeAdapter.EpisodeHolder holder) {
        this.position = position;
        this.context = context;
        this.episode = episode;
        this.holder = holder;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // The full-screen callback is attached before show, so the dismissal event reaches it.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                holder.playEpisode(episode, position, context);
            }
        });
        // The context must be an Activity; any other context throws ClassCastException here.
        ad.show((Activity) context);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
    }
}

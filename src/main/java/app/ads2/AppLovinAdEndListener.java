/*
 * Continues an episode once an AppLovin interstitial closes. onAdHidden plays the stored episode
 * at the stored index through the ModelHolder, then starts loading the next ad on the holder's
 * owner. Every other event is empty, so a failed load or display starts nothing.
 */
package app.ads2;

import app.ads2.EpisodeAdapter2.ModelHolder;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import series.Episode;

public final class AppLovinAdEndListener implements MaxAdListener {

    public final ModelHolder listener;
    public final Episode source;
    public final int index;
    public final Context context;


    public AppLovinAdEndListener(int index, Context context, Episode episode, ModelHolder qualityNestedListener) {
        this.listener = qualityNestedListener;
        this.source = episode;
        this.index = index;
        this.context = context;

    }

    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // owner.interstitialAd must be non-null here, or the reload throws after playback has
        // already begun.
        listener.playEpisode(source, index,context);
        listener.owner.interstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }
}

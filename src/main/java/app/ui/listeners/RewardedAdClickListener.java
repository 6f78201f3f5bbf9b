/*
 * Click handler that shows a rewarded or interstitial ad from whichever network the current ad
 * config names, then dismisses the dialog. The network string is compared against string resources
 * in a fixed order and the first match wins; a name that matches none shows no ad. Each branch
 * hands the holder, the rewarded flag, the episode and the position to that network's listener or
 * callback, so the data needed after the ad travels with it. Several branches cast the holder's
 * context to AnimeDetailsActivity, so this listener needs that activity as its context.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.applovin.exoplayer2.h0_2;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.appodeal.ads.Appodeal;
import com.telsavo.R;
import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import config.AdConfigHolder;
import series.Episode;

public final class RewardedAdClickListener implements View.OnClickListener {
    public final StreamingSourceAdapter.StreamingSourceHolder owner;
    public final Episode item;
    public final int position;
    public final boolean rewarded;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Episode episode = this.item;
        int position = this.position;
        boolean rewarded = this.rewarded;
        StreamingSourceAdapter.StreamingSourceHolder callback = this.owner;
        StreamingSourceAdapter panel = callback.outer;
        // Read once per click, so a config change takes effect on the next click.
        String network = panel.adConfig.current().getNetwork();
        Context context = panel.context;
        boolean isApplovin = context.getString(R.string.applovin).equals(network);
        AdConfigHolder adConfigHolder = panel.adConfig;
        if (isApplovin) {
            (panel.maxRewardedAd = MaxRewardedAd.getInstance(adConfigHolder.current().getApplovinKey(), (AnimeDetailsActivity) context)).loadAd();
            if (panel.maxRewardedAd.isReady()) {
                panel.maxRewardedAd.showAd();
            }
            panel.maxRewardedAd.setListener(new RewardedAdListener(callback, rewarded, episode, position));
        } else if (context.getString(R.string.vungle).equals(network)) {
            Vungle.playAd(adConfigHolder.current().getVunglePlacement(), new AdConfig(), new RewardedAdCallback(callback, rewarded, episode, position));
        } else if (context.getString(R.string.appnext).equals(network)) {
            // Only the closed callback receives the episode data; the other appnextAd callbacks
            // get just a number.
            panel.appnextAd.showAd();
            panel.appnextAd.setOnAdLoadedCallback(new AdLoadedListener(0));
            panel.appnextAd.setOnAdOpenedCallback(new AdOpenedListener(0));
            panel.appnextAd.setOnAdClickedCallback(new AdClickListener(0));
            panel.appnextAd.setOnAdClosedCallback(new AdClosedListener(callback, rewarded, episode, position));
            panel.appnextAd.setOnAdErrorCallback(new AdErrorLogger(0));
            panel.appnextAd.setOnVideoEndedCallback(new h0_2(4));
        } else if (context.getString(R.string.ironsource).equals(network)) {
            IronSource.showRewardedVideo(adConfigHolder.current().getIronSourceKey());
            IronSource.setLevelPlayRewardedVideoListener(new RewardedVideoListener2(callback, rewarded, episode, position));
        } else if (context.getString(R.string.unityads).equals(network)) {
            // This branch only loads the ad; showing is left to UnityAdLoadListener, which holds
            // the same data.
            UnityAds.load(adConfigHolder.current().getUnityPlacement(), new UnityAdLoadListener(callback, rewarded, episode, position));
        } else if (context.getString(R.string.admob).equals(network)) {
            RewardedAd rewardedAd = panel.admobRewardedAd;
            // A null admobRewardedAd means none was loaded, so a short toast is shown instead and
            // the dialog still closes.
            if (rewardedAd == null) {
                Toast.makeText(context, (CharSequence) "The rewarded ad wasn't ready yet", (int) 0).show();
            } else {
                rewardedAd.setFullScreenContentCallback(new FullScreenCallback(callback));
                panel.admobRewardedAd.show((AnimeDetailsActivity) context, new RewardEarnedListener(callback, rewarded, episode, position, 0));
            }
        } else if (context.getString(R.string.appodeal).equals(network)) {
            Appodeal.show((AnimeDetailsActivity) context, 128);
            Appodeal.setRewardedVideoCallbacks(new RewardedVideoAdListener(callback, rewarded, episode, position));
        } else if (context.getString(R.string.facebook).equals(network)) {
            // A new InterstitialAd is built on each click and loaded with a callback that also
            // holds the ad object.
            InterstitialAd interstitialAd = new InterstitialAd(context, adConfigHolder.current().getFacebookPlacement());
            InterstitialAdCallback interstitialAdCallback = new InterstitialAdCallback(callback, interstitialAd, rewarded, episode, position);
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdCallback).build());
        }
        // Runs after every branch, including an unmatched network or a missing AdMob ad.
        this.dialog.dismiss();
    }

    public RewardedAdClickListener(StreamingSourceAdapter.StreamingSourceHolder animeDetailsMenuCallback, Episode episode, int position, boolean rewarded, Dialog dialog) {
        this.owner = animeDetailsMenuCallback;
        this.item = episode;
        this.position = position;
        this.rewarded = rewarded;
        this.dialog = dialog;
    }
}

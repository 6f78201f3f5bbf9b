/*
 * Rewarded-ad listener that ignores every ad event except the end of the rewarded video. At that
 * point it asks the owning holder to play the episode and index captured at construction.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import app.episodes.Episode3;

public final class RewardedVideoListener3 implements MaxRewardedAdListener {
    public final Episode3 item;
    public final int index;
    public final AdHost.AdHolder owner;

    public RewardedVideoListener3(AdHost.AdHolder adHolder, Episode3 episodeItem, int index) {
        this.owner = adHolder;
        this.item = episodeItem;
        this.index = index;
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
    }

    /**
     * Playback is tied to the video finishing, not to onUserRewarded, which is empty. If the ad
     * fails to load or display, or is closed before completion, nothing is played.
     */
    @Override
    public final void onRewardedVideoCompleted(MaxAd maxAd) {
        this.owner.playAfterReward(this.item, this.index);
    }

    @Override
    public final void onRewardedVideoStarted(MaxAd maxAd) {
    }

    @Override
    public final void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
    }
}

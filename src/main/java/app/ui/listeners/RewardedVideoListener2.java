/*
 * Listens for IronSource LevelPlay rewarded-video events and reacts only to the reward event,
 * handing the stored episode back to the streaming source holder. Every other callback is empty,
 * so close, show failure or unavailability trigger nothing here.
 */
package app.ui.listeners;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

import series.Episode;

public final class RewardedVideoListener2 implements LevelPlayRewardedVideoListener {
    public final StreamingSourceAdapter.StreamingSourceHolder owner;
    /**
     * Chooses the reward path: true calls the holder's onRewarded with amount, while false passes
     * the holder's panel and the episode to StreamingSourceAdapter.handleReward and ignores
     * amount.
     */
    public final boolean grantReward;
    public final Episode item;
    public final int amount;

    public RewardedVideoListener2(StreamingSourceAdapter.StreamingSourceHolder owner2, boolean grantReward, Episode episode, int amount2) {
        this.owner = owner2;
        this.grantReward = grantReward;
        this.item = episode;
        this.amount = amount2;
    }

    @Override
    public final void onAdAvailable(AdInfo adInfo) {
    }

    @Override
    public final void onAdClicked(Placement placement, AdInfo adInfo) {
    }

    @Override
    public final void onAdClosed(AdInfo adInfo) {
    }

    @Override
    public final void onAdOpened(AdInfo adInfo) {
    }

    /**
     * Runs once per reward event the SDK delivers; the holder and episode are the ones fixed at
     * construction, so one listener instance always rewards the same episode.
     */
    @Override
    public final void onAdRewarded(Placement placement, AdInfo adInfo) {
        StreamingSourceAdapter.StreamingSourceHolder callback = this.owner;
        Episode episode = this.item;
        if (this.grantReward) {
            callback.onRewarded(episode, this.amount);
        } else {
            StreamingSourceAdapter.handleReward(callback.panel, episode);
        }
    }

    @Override
    public final void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
    }

    @Override
    public final void onAdUnavailable() {
    }
}

/*
 * IronSource rewarded-video listener tied to one episode source. Only the reward event acts: it
 * asks the episode holder to load sources for the stored episode and position, then calls
 * IronSource.loadRewardedVideo to load another ad. Every other ad event, including a failed show
 * or a close, does nothing, so sources load only after a reward.
 */
package app.ads;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import app.episodes.Episode3;

public final class RewardedVideoCallback2 implements RewardedVideoListener {

    public final EpisodeAdapter.EpisodeViewHolder owner;
    public final Episode3 link;
    public final int position;

    public RewardedVideoCallback2(EpisodeAdapter.EpisodeViewHolder episodeViewHolder, Episode3 selectedSource1, int position) {
        this.owner = episodeViewHolder;
        this.link = selectedSource1;
        this.position = position;
    }

    @Override
    public final void onRewardedVideoAvailabilityChanged(boolean z) {
    }

    @Override
    public final void onRewardedVideoAdOpened() {
    }

    @Override
    public final void onRewardedVideoAdClosed() {
    }

    @Override
    public final void onRewardedVideoAdStarted() {

    }

    @Override
    public final void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {

    }

    @Override
    public final void onRewardedVideoAdClicked(Placement placement) {

    }

    @Override
    public final void onRewardedVideoAdRewarded(Placement placement) {
        owner.loadSources(link, position);

        IronSource.loadRewardedVideo();

    }

    @Override
    public final void onRewardedVideoAdEnded() {

    }
}

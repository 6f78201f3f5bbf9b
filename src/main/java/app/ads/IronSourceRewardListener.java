/*
 * Passes IronSource rewarded-video events to a details handler. Once the user is rewarded, the
 * episode captured at construction goes to the handler's loadEpisode, and every other event is
 * ignored.
 */
package app.ads;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import app.episodes.Episode3;

public final class IronSourceRewardListener implements RewardedVideoListener {
    public final DownloadQueue.DetailsHandler owner;
    public final Episode3 item;

    public IronSourceRewardListener(DownloadQueue.DetailsHandler owner, Episode3 item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onRewardedVideoAdOpened() {
    }

    @Override
    public final void onRewardedVideoAdClosed() {
    }

    @Override
    public final void onRewardedVideoAvailabilityChanged(boolean available) {
    }

    @Override
    public final void onRewardedVideoAdStarted() {
    }

    @Override
    public final void onRewardedVideoAdEnded() {
    }

    @Override
    public final void onRewardedVideoAdRewarded(Placement placement) {
        // Loading waits for the reward event, so an ad that is closed early or fails to show never
        // loads the episode through this listener.
        owner.loadEpisode(item);
    }

    @Override
    public final void onRewardedVideoAdShowFailed(IronSourceError error) {
    }

    @Override
    public final void onRewardedVideoAdClicked(Placement placement) {
    }
}

/*
 * Passes IronSource rewarded-video events to the episode details screen for one episode. Only the
 * reward event acts: it calls continueAfterAd with the stored episode, so the episode proceeds
 * only once a reward is granted. Closing, failing to show and all other events are ignored.
 */
package app.episodes;

import com.telsavo.ui.seriedetails.EpisodeDetailsActivity;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import app.episodes.Episode3;

public final class IronSourceVideoListener implements RewardedVideoListener {
    public final EpisodeDetailsActivity activity;
    public final Episode3 episode;

    public IronSourceVideoListener(EpisodeDetailsActivity episodeDetailsActivity, Episode3 episode) {
        this.activity = episodeDetailsActivity;
        this.episode = episode;
    }

    @Override
    public final void onRewardedVideoAdClicked(Placement placement) {
    }

    @Override
    public final void onRewardedVideoAdClosed() {
    }

    @Override
    public final void onRewardedVideoAdEnded() {
    }

    @Override
    public final void onRewardedVideoAdOpened() {
    }

    @Override
    public final void onRewardedVideoAdRewarded(Placement placement) {
        int i = EpisodeDetailsActivity.DEFAULT_INT;
        this.activity.continueAfterAd(this.episode);
    }

    /**
     * A show failure is ignored, so the user stays on the screen and the episode does not
     * continue.
     */
    @Override
    public final void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
    }

    @Override
    public final void onRewardedVideoAdStarted() {
    }

    @Override
    public final void onRewardedVideoAvailabilityChanged(boolean z) {
    }
}

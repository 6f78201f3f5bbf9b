/*
 * Appodeal rewarded-video callbacks for an EpisodeDetailsActivity. Only onRewardedVideoFinished
 * acts, continuing with the stored episode through continueAfterAd. Closing, expiry, load failures
 * and show failures do nothing.
 */
package app.episodes;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.telsavo.ui.seriedetails.EpisodeDetailsActivity;

import app.episodes.Episode3;

public final class RewardedVideoListener2 implements RewardedVideoCallbacks {
    public final EpisodeDetailsActivity activity;
    public final Episode3 serie;

    public RewardedVideoListener2(EpisodeDetailsActivity activity, Episode3 serie) {
        this.activity = activity;
        this.serie = serie;
    }

    @Override
    public final void onRewardedVideoClicked() {
    }

    @Override
    public final void onRewardedVideoClosed(boolean z) {
    }

    @Override
    public final void onRewardedVideoExpired() {
    }

    @Override
    public final void onRewardedVideoFailedToLoad() {
    }

    /**
     * Finishing is the only trigger, so a video closed early or failing to show never continues
     * here. The reward amount and name arguments are not used.
     */
    @Override
    public final void onRewardedVideoFinished(double v, String s) {
        int limit = EpisodeDetailsActivity.instanceCount;
        activity.continueAfterAd(this.serie);
    }

    @Override
    public final void onRewardedVideoLoaded(boolean b) {
    }

    @Override
    public final void onRewardedVideoShowFailed() {
    }

    @Override
    public final void onRewardedVideoShown() {
    }
}

/*
 * Starts playback once an ironSource rewarded video grants its reward: the series details screen
 * loads sources for the held model and item and plays them. Every other video event, including a
 * closed ad or a failed show, is ignored, so playback waits for the reward.
 */
package app.episodes;

import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import media.AnimeModel;
import media.MediaItem2;

public final class RewardedAdListener implements RewardedVideoListener {
    public final AnimeModel loader;
    public final MediaItem2 target;
    public final SerieDetailsActivity activity;

    public RewardedAdListener(AnimeModel loader, MediaItem2 target, SerieDetailsActivity activity) {
        this.activity = activity;
        this.loader = loader;
        this.target = target;
    }

    @Override
    public final void onRewardedVideoAvailabilityChanged(boolean b) {
    }

    @Override
    public final void onRewardedVideoAdOpened() {
    }

    @Override
    public final void onRewardedVideoAdRewarded(Placement placement) {
        // only reads the static field; the value is not used
        int i = SerieDetailsActivity.DEFAULT_INT;
        // The reward callback, not the close callback, triggers loading, so closing the ad before
        // the reward starts nothing here.
        activity.loadSourcesAndPlay(loader, target);
    }

    @Override
    public final void onRewardedVideoAdClosed() {
    }

    @Override
    public final void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
    }

    @Override
    public final void onRewardedVideoAdClicked(Placement placement) {
    }

    @Override
    public final void onRewardedVideoAdStarted() {
    }

    @Override
    public final void onRewardedVideoAdEnded() {
    }
}

package app.cast.ui;

import com.appodeal.ads.RewardedVideoCallbacks;

/**
 * Plays the episode after an Appodeal rewarded video finishes.
 */
public final class AppodealRewardCallback implements RewardedVideoCallbacks {
    public final series.Episode item;
    public final EpisodeAdapter.EpisodeViewHolder owner;

    @Override
    public void onRewardedVideoClicked() {
    }

    @Override
    public void onRewardedVideoClosed(boolean z) {
    }

    @Override
    public void onRewardedVideoExpired() {
    }

    @Override
    public void onRewardedVideoFailedToLoad() {
    }

    @Override
    public void onRewardedVideoLoaded(boolean z) {
    }

    @Override
    public void onRewardedVideoShowFailed() {
    }

    @Override
    public void onRewardedVideoShown() {
    }

    public AppodealRewardCallback(EpisodeAdapter.EpisodeViewHolder holder, series.Episode episode) {
        this.owner = holder;
        this.item = episode;
    }

    /**
     * Only the finished callback starts playback; closing the video early or a failure to load or
     * show leaves the episode unplayed.
     */
    @Override
    public void onRewardedVideoFinished(double d2, String str) {
        this.owner.playEpisode(this.item);
    }
}

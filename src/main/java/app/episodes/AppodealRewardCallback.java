/*
 * Listens for Appodeal rewarded-video events on behalf of one episode row. Once a video finishes,
 * it either plays the episode or starts its download, depending on the rewarded flag fixed at
 * construction. Every other callback is empty, so closing, expiring or failing to load triggers
 * neither action.
 */
package app.episodes;

import com.appodeal.ads.RewardedVideoCallbacks;

import series.Episode;

public final class AppodealRewardCallback implements RewardedVideoCallbacks {
    public final EpisodeAdapter.EpisodeViewHolder holder;
    /**
     * True sends a finished ad to playback of item at position; false sends it to the adapter's
     * download path.
     */
    public final boolean rewarded;
    public final Episode item;
    public final int position;

    @Override
    public final void onRewardedVideoClicked() {
    }

    @Override
    public final void onRewardedVideoFinished(double amount, String name) {
        if (this.rewarded) {
            this.holder.playEpisode(this.item, this.position);
        } else {
            EpisodeAdapter.startDownload(this.holder.adapter, this.item);
        }
    }

    @Override
    public final void onRewardedVideoClosed(boolean finished) {
    }

    @Override
    public final void onRewardedVideoExpired() {
    }

    @Override
    public final void onRewardedVideoFailedToLoad() {
    }

    @Override
    public final void onRewardedVideoLoaded(boolean precache) {
    }

    @Override
    public final void onRewardedVideoShowFailed() {
    }

    @Override
    public final void onRewardedVideoShown() {
    }

    public AppodealRewardCallback(EpisodeAdapter.EpisodeViewHolder holder, boolean rewarded, Episode item, int position) {
        super();
        this.holder = holder;
        this.rewarded = rewarded;
        this.item = item;
        this.position = position;
    }
}

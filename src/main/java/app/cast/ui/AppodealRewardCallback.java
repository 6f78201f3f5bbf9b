/*
 * Appodeal rewarded-video callback that acts only when a video finishes. It then either grants the
 * reward for an anime record through the handler or plays the stored episode on the owning row.
 * The constructor used fixes which path runs, and every other ad event is ignored, so a video that
 * is closed, fails or expires plays nothing.
 */
package app.cast.ui;

import app.episodes.EpisodeAdapter;
import com.appodeal.ads.RewardedVideoCallbacks;

public final class AppodealRewardCallback implements RewardedVideoCallbacks {
    /**
     * Null on the handler path; the episode constructor sets it together with owner.
     */
    public final series.Episode item;
    public final EpisodeAdapter.EpisodeViewHolder owner;
    /** The anime row whose rewarded ad this is (RewardAdClickListener's default kind), else null. */
    public EmbedPlayerHost.ConfirmHandler handler;
    public media.AnimeModel record;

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

    public AppodealRewardCallback(EmbedPlayerHost.ConfirmHandler handler, media.AnimeModel record) {
        this.owner = null;
        this.item = null;
        this.handler = handler;
        this.record = record;
    }

    @Override
    public void onRewardedVideoFinished(double d2, String str) {
        // The handler is checked first because owner and item are both null when this callback was
        // built for a record.
        if (this.handler != null) {
            this.handler.grantReward(this.record);
            return;
        }
        this.owner.playEpisode(this.item);
    }
}

/*
 * Appodeal rewarded-video listener that starts playback of the captured episode on the anime
 * details activity once the rewarded video finishes. Every other callback is empty, so a load
 * failure, a show failure, an expiry or a close without finishing starts no playback.
 */
package app.ui.listeners;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.telsavo.ui.animes.AnimeDetailsActivity;

import media.AnimeModel;
import media.MediaItem2;

public final class RewardedVideoHandler implements RewardedVideoCallbacks {

    public final AnimeDetailsActivity activity;
    public final AnimeModel episode;
    public final MediaItem2 serieDetail;

    public RewardedVideoHandler(AnimeModel episode2, MediaItem2 serieDetail2, AnimeDetailsActivity animeActivity) {
        activity = animeActivity;
        this.episode = episode2;
        this.serieDetail = serieDetail2;
    }

    @Override
    public void onRewardedVideoLoaded(boolean isPrecache) {

    }

    @Override
    public void onRewardedVideoFailedToLoad() {

    }

    @Override
    public void onRewardedVideoShown() {

    }

    @Override
    public void onRewardedVideoShowFailed() {

    }

    @Override
    public void onRewardedVideoFinished(double amount, String name) {

        // Finishing the video is enough to start playback: the reward amount and name are ignored,
        // and the episode and series captured at construction are played.
        activity.startPlayback(episode, serieDetail);
    }

    @Override
    public void onRewardedVideoClosed(boolean finished) {

    }

    @Override
    public void onRewardedVideoExpired() {

    }

    @Override
    public void onRewardedVideoClicked() {

    }
}

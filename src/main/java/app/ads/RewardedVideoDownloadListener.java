/*
 * Reacts to an Appodeal rewarded video shown for an episode row. When the video finishes, the
 * row's holder unlocks the stored episode at the stored position. The other callbacks are empty,
 * so only onRewardedVideoFinished causes the unlock.
 */
package app.ads;

import com.appodeal.ads.RewardedVideoCallbacks;

import app.episodes.Episode3;

public final class RewardedVideoDownloadListener implements RewardedVideoCallbacks {

    public final EpisodeListAdapter.EpisodeViewHolder presenter;
    public final Episode3 item;
    public final int position;

    public RewardedVideoDownloadListener(EpisodeListAdapter.EpisodeViewHolder presenter, Episode3 item, int position){
        this.presenter = presenter;
        this.item = item;
        this.position = position;
    }


    @Override
    public void onRewardedVideoLoaded(boolean b) {

    }

    @Override
    public void onRewardedVideoFailedToLoad() {

    }

    @Override
    public void onRewardedVideoFinished(double v, String s) {
        // The reward amount and currency arguments are ignored; only the stored episode and
        // position are passed on.
        presenter.onEpisodeUnlocked(item, position);

    }

    @Override
    public void onRewardedVideoClosed(boolean b) {

    }

    @Override
    public void onRewardedVideoExpired() {

    }

    @Override
    public void onRewardedVideoClicked() {

    }

    @Override
    public void onRewardedVideoShowFailed() {

    }

    @Override
    public void onRewardedVideoShown() {

    }
}

/*
 * Calls onAdCompleted on its DetailsHandler0 with the stored episode when an Appodeal rewarded
 * video finishes. Every other rewarded-video event is ignored, including a failed load or a close
 * before finishing.
 */
package app.ads;

import app.episodes.Episode3;

import com.appodeal.ads.RewardedVideoCallbacks;

public final class RewardedVideoCallback implements RewardedVideoCallbacks {

    private final DownloadQueue.DetailsHandler0 owner;
    private final Episode3 item;

    public RewardedVideoCallback(DownloadQueue.DetailsHandler0 owner, Episode3 item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onRewardedVideoLoaded(boolean precache) {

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
        // Runs whatever the reward amount and name are. Neither value is read.
        owner.onAdCompleted(item);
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

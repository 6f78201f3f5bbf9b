/*
 * Appodeal rewarded-video callbacks for one episode selection. Only the finished callback acts: it
 * continues to playback once the video has been watched to the end. Every other event, including
 * load failures and closing early, is received and ignored.
 */
package app.ui.listeners;

import series.Episode;

import com.appodeal.ads.RewardedVideoCallbacks;

public final class RewardedVideoAdListener
  implements RewardedVideoCallbacks
{
  public final StreamingSourceAdapter.StreamingSourceHolder owner;
    public final boolean rewarded;
    public final Episode item;
    public final int index;

    public RewardedVideoAdListener(StreamingSourceAdapter.StreamingSourceHolder owner, boolean rewarded, Episode item, int index) {
        this.owner = owner;
        this.rewarded = rewarded;
        this.item = item;
        this.index = index;
    }

  @Override
    public void onRewardedVideoLoaded(boolean b) {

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
        // rewarded picks the path: true plays the episode at index through the holder, and false
        // opens the stream through the owning adapter, the same split the interstitial listener
        // uses.
        if (rewarded) {
            owner.playEpisode(item, index);
        } else {
            StreamingSourceAdapter.openStream(owner.adapter, item);
        }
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
}

/*
 * Waits for an Appodeal rewarded video to finish for an episode row, then resumes the action the
 * reward was gating. Series content opens the item through onItemClick with its position, and
 * anything else loads the episode's links. Every other rewarded-video event is ignored.
 */
package app.ads;

import com.appodeal.ads.RewardedVideoCallbacks;

import app.episodes.Episode3;

public final class RewardCallback implements RewardedVideoCallbacks {
   public final EpisodeAdapter.EpisodeViewHolder owner;
   public final String type;
   public final Episode3 media;
   public final int position2;

   public RewardCallback(int position2, Episode3 media, EpisodeAdapter.EpisodeViewHolder owner, String type) {
      this.owner = owner;
      this.type = type;
      this.media = media;
      this.position2 = position2;
   }

   @Override
   public void onRewardedVideoLoaded(boolean p0) {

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
   public void onRewardedVideoFinished(double p0, String p1) {
      // type must be non-null, and only the exact string serie takes the item-click path.
      if (this.type.equals("serie")) {
         this.owner.onItemClick(this.media, position2);
      } else {
         this.owner.loadLinks(this.media);

      }

   }

   @Override
   public void onRewardedVideoClosed(boolean p0) {

   }

   @Override
   public void onRewardedVideoExpired() {

   }

   @Override
   public void onRewardedVideoClicked() {

   }
}

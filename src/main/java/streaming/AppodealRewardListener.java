/*
 * Appodeal rewarded-video listener tied to one details activity and one show. Only the finished
 * callback acts, handing the show back to the activity; load, show, click, close and expiry events
 * are ignored.
 */
package streaming;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.telsavo.ui.streaming.StreamingetailsActivity;

import media.MediaItem2;

public final class AppodealRewardListener implements RewardedVideoCallbacks {
   public final StreamingetailsActivity activity;
   public final MediaItem2 show;

   @Override
   public final void onRewardedVideoLoaded(boolean isPrecache) {
   }

   @Override
   public final void onRewardedVideoFailedToLoad() {
   }

   @Override
   public final void onRewardedVideoShown() {
   }

   @Override
   public final void onRewardedVideoShowFailed() {
   }

   @Override
   public final void onRewardedVideoFinished(double amount, String name) {
      // The reward amount and name are not read, so finishing the video alone completes the reward
      // for this show.
      this.activity.onRewardCompleted(this.show);
   }

   @Override
   public final void onRewardedVideoClosed(boolean b) {
   }

   @Override
   public final void onRewardedVideoClicked() {
   }

   @Override
   public final void onRewardedVideoExpired() {
   }

   public AppodealRewardListener(StreamingetailsActivity activity, MediaItem2 show) {
      this.activity = activity;
      this.show = show;
   }
}

/*
 * LevelPlay rewarded-video listener bound to one details activity and one show. When the ad grants
 * its reward, the show is passed to the activity's onRewardCompleted; availability, open,
 * show-failure, click and close events are ignored.
 */
package streaming;

import com.telsavo.ui.streaming.StreamingetailsActivity;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

import media.MediaItem2;

public final class LevelPlayRewardListener implements LevelPlayRewardedVideoListener {
   public final StreamingetailsActivity activity;
   public final MediaItem2 show;

   @Override
   public final void onAdAvailable(AdInfo adInfo) {
   }

   @Override
   public final void onAdUnavailable() {
   }

   @Override
   public final void onAdOpened(AdInfo adInfo) {
   }

   @Override
   public final void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
   }

   @Override
   public final void onAdClicked(Placement placement, AdInfo adInfo) {
   }

   @Override
   public final void onAdRewarded(Placement placement, AdInfo adInfo) {
      // The placement and ad info are not inspected, so any reward event reaching this listener
      // completes the reward for the stored show.
      this.activity.onRewardCompleted(this.show);
   }

   @Override
   public final void onAdClosed(AdInfo adInfo) {
   }

   public LevelPlayRewardListener(StreamingetailsActivity activity, MediaItem2 show) {
      this.activity = activity;
      this.show = show;
   }
}

/*
 * AppLovin MAX rewarded-ad listener for one details activity and one show. The reward is granted
 * from the video-completed callback rather than from onUserRewarded, which is left empty along
 * with the load, display, click, hide and failure callbacks.
 */
package streaming;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.telsavo.ui.streaming.StreamingetailsActivity;

import media.MediaItem2;

public final class MaxRewardListener implements MaxRewardedAdListener {
   public final StreamingetailsActivity activity;
   public final MediaItem2 show;

   @Override
   public final void onUserRewarded(MaxAd ad, MaxReward reward) {
   }

   @Override
   public final void onAdLoaded(MaxAd ad) {
   }

   @Override
   public final void onAdDisplayed(MaxAd ad) {
   }

   @Override
   public final void onRewardedVideoStarted(MaxAd ad) {
   }

   @Override
   public final void onRewardedVideoCompleted(MaxAd ad) {
      StreamingetailsActivity activity = this.activity;
      // A new ad is requested before the reward is handled, so the activity's maxRewardedAd is
      // already loading again by the time onRewardCompleted runs.
      activity.maxRewardedAd.loadAd();
      activity.onRewardCompleted(this.show);
   }

   @Override
   public final void onAdClicked(MaxAd ad) {
   }

   @Override
   public final void onAdHidden(MaxAd ad) {
   }

   @Override
   public final void onAdLoadFailed(String adUnitId, MaxError error) {
   }

   @Override
   public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
   }

   public MaxRewardListener(StreamingetailsActivity activity, MediaItem2 show) {
      this.activity = activity;
      this.show = show;
   }
}

/*
 * Unity Ads show listener for one details activity and one show. Only show completion acts,
 * passing the show to onRewardCompleted; failure, start and click are ignored.
 */
package streaming;

import com.telsavo.ui.streaming.StreamingetailsActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import media.MediaItem2;

public final class UnityRewardShowListener implements IUnityAdsShowListener {
   public final StreamingetailsActivity activity;
   public final MediaItem2 show;

   @Override
   public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
   }

   @Override
   public final void onUnityAdsShowStart(String placementId) {
   }

   @Override
   public final void onUnityAdsShowClick(String placementId) {
   }

   @Override
   public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
      // The completion state is not examined, so every completion state hands the show to the
      // activity.
      this.activity.onRewardCompleted(this.show);
   }

   public UnityRewardShowListener(StreamingetailsActivity activity, MediaItem2 show) {
      this.activity = activity;
      this.show = show;
   }
}

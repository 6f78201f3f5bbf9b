/*
 * Unity Ads load listener for a details activity. Once a placement loads, it shows a Unity ad
 * through ViewUtils, passing the ad unit id and game id read from the activity's settings along
 * with the settings manager; a load failure is ignored.
 */
package streaming;

import com.telsavo.ui.streaming.StreamingetailsActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import app.ads3.ViewUtils;

public final class UnityAdLoadListener implements IUnityAdsLoadListener {
   public final StreamingetailsActivity activity;

   @Override
   public final void onUnityAdsAdLoaded(String placementId) {
      StreamingetailsActivity activity = this.activity;
      ViewUtils.showUnityAd(activity, activity.settingsManager.getSettings().getUnityAdUnitId(), activity.settingsManager.getSettings().getUnityGameId(), activity.settingsManager);
   }

   @Override
   public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
   }

   public UnityAdLoadListener(StreamingetailsActivity activity) {
      this.activity = activity;
   }
}

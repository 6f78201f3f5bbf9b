/*
 * Shows a Unity ad once it has loaded, taking the ad unit ID and game ID from the activity's
 * settings manager. A load failure is ignored, so nothing is shown and no message appears.
 */
package moviedetails.listeners;

import com.telsavo.ui.moviedetails.MovieDetailsActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import app.ads3.ViewUtils;

public final class MovieAdLoadListener implements IUnityAdsLoadListener
{
    public final MovieDetailsActivity activity;
    
    public MovieAdLoadListener(final MovieDetailsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onUnityAdsFailedToLoad(final String adUnitId, final UnityAds.UnityAdsLoadError error, final String message) {
    }
    
    @Override
    public final void onUnityAdsAdLoaded(final String adUnitId) {
        ViewUtils.showUnityAd(this.activity, this.activity.settingsManager.getSettings().getUnityAdUnitId(), this.activity.settingsManager.getSettings().getUnityGameId(), this.activity.settingsManager);
    }
}

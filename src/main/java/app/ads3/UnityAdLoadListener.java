/*
 * When a Unity Ads placement finishes loading, this listener asks ViewUtils.showUnityAd to show an
 * ad for the stored activity. It passes the delay and interval from the ad settings, plus the
 * config itself. Load failures are ignored.
 */
package app.ads3;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import config.AdConfigHolder;

public final class UnityAdLoadListener implements IUnityAdsLoadListener {
    public final Activity activity;
    public final AdConfigHolder adConfig;


    public UnityAdLoadListener(AppCompatActivity activity, AdConfigHolder adConfig) {
        this.activity = activity;
        this.adConfig = adConfig;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        // Settings are read when the load completes, not at construction, so values current at
        // that moment are used; placementId is not passed on.
        ViewUtils.showUnityAd(activity, adConfig.getSettings().getAdDelay(), adConfig.getSettings().getAdInterval(), adConfig);

    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {

    }
}

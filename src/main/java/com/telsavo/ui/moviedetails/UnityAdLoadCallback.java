/*
 * Runs as the Unity Ads load listener for the movie details screen: once an ad has loaded it shows
 * the ad, and when showing completes it continues the user's pending action on the activity. The
 * flag given at construction decides whether that action is playback or the downloads dialog for
 * the same item.
 */
package com.telsavo.ui.moviedetails;

import media.MediaItem2;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Unity Advertisement callback for ad loading and completed
 */
public final class UnityAdLoadCallback implements IUnityAdsLoadListener {
    public final MovieDetailsActivity activity;
    public final boolean openDirectly;
    public final MediaItem2 item;

    public UnityAdLoadCallback(MovieDetailsActivity activity, boolean openDirectly, MediaItem2 item) {
        this.activity = activity;
        this.openDirectly = openDirectly;
        this.item = item;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        // Shows the placement id read from the app settings, not the placementId argument of this
        // callback.
        UnityAds.show(activity, activity.appConfig.getSettings().getUnityPlacementId(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {

            }

            @Override
            public void onUnityAdsShowStart(String placementId) {

            }

            @Override
            public void onUnityAdsShowClick(String placementId) {

            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                // Runs for any completion state, so a skipped ad leads to the same action as a
                // finished one.
                if (openDirectly) {
                    activity.handlePlayClick(item);
                } else {
                    activity.showDownloadsDialog(item);
                }
            }
        });
    }

    @Override
    public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
    }
}

/*
 * Listens for one Unity Ads placement tied to one media item. Once the placement loads, it is
 * shown over the outer object's activity with an inline show listener. Completing the show hands
 * the media to callback.onAdFinished.
 */
package app.player.adapters;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.ads2.AppConfigs;
import media.MediaItem2;

/** Unity interstitial of the player's anime list: shown once loaded, the anime plays on show complete. */
public final class UnityLoadListener implements IUnityAdsLoadListener {
    public final AppConfigs.AdCompletionCallback callback;
    public final MediaItem2 media;

    public UnityLoadListener(AppConfigs.AdCompletionCallback callback, MediaItem2 media) {
        this.callback = callback;
        this.media = media;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        // The show listener reacts only to completion, whatever the completion state is. Show
        // failure, start and click do nothing.
        UnityAds.show(callback.outer.activity, placementId, new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String id, UnityAds.UnityAdsShowError error, String message) {
            }

            @Override
            public void onUnityAdsShowStart(String id) {
            }

            @Override
            public void onUnityAdsShowClick(String id) {
            }

            @Override
            public void onUnityAdsShowComplete(String id, UnityAds.UnityAdsShowCompletionState state) {
                callback.onAdFinished(media);
            }
        });
    }

    /**
     * A failed load shows no ad and does not call onAdFinished, so the media does not play from
     * here.
     */
    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
    }
}

/*
 * Receives Unity Ads show events for the anime details screen, as created by
 * DialogActionClickListener2 for kind 0. On completion it passes the stored model and media item
 * to the activity's onRewardedAdCompleted.
 */
package app.ui.listeners;

import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import media.AnimeModel;
import media.MediaItem2;

public final class UnityAdsShowListener implements IUnityAdsShowListener {
    public final AnimeDetailsActivity activity;
    public final AnimeModel primaryCallback;
    public final MediaItem2 secondaryCallback;

    public UnityAdsShowListener(AnimeModel primary, MediaItem2 secondary, AnimeDetailsActivity activity2) {
        this.activity = activity2;
        this.primaryCallback = primary;
        this.secondaryCallback = secondary;
    }

    @Override // com.unity3d.ads.IUnityAdsShowListener
    public final void onUnityAdsShowClick(String placementId) {
    }

    /**
     * The completion state is not examined, so both COMPLETED and SKIPPED reach
     * onRewardedAdCompleted; a show failure calls nothing.
     */
    @Override // com.unity3d.ads.IUnityAdsShowListener
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        int DEFAULT_FLAG = AnimeDetailsActivity.DEFAULT_FLAG;
        this.activity.onRewardedAdCompleted(this.primaryCallback, this.secondaryCallback);
    }

    @Override // com.unity3d.ads.IUnityAdsShowListener
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
    }

    @Override // com.unity3d.ads.IUnityAdsShowListener
    public final void onUnityAdsShowStart(String placementId) {
    }
}

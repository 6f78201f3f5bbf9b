/*
 * Acts as both the load listener and the show listener for one Unity rewarded placement. A loaded
 * ad is shown at once, with this object as its show listener. When the show finishes, the
 * rewardType string chooses which of the row handler's grant methods runs.
 */
package app.search;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import media.MediaItem2;

/**
 * Unity rewarded ad of a favourites row (DialogActionClickListener2 kind 3): shown once loaded;
 * only a completed show grants the reward of rewardType.
 */
public final class UnityLoadListener implements IUnityAdsLoadListener, IUnityAdsShowListener {
    public final MediaItem2 media;
    public final FavouritesAdapter.FavouritesClickHandler handler;
    public final String rewardType;

    public UnityLoadListener(MediaItem2 media, FavouritesAdapter.FavouritesClickHandler handler, String rewardType) {
        this.media = media;
        this.handler = handler;
        this.rewardType = rewardType;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        // UnityAds.show needs an Activity, and the adapter's context is a FragmentActivity.
        UnityAds.show((Activity) handler.adapter.context, placementId, this);
    }

    /**
     * A failed load shows nothing and grants nothing.
     */
    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // rewardType "0" leads to rewardAction0 (the first stream's player chooser), "1" to
        // rewardAction1 (download) and "2" to rewardAction2 (details); any other value, null
        // included, grants nothing.
        if ("0".equals(rewardType)) {
            handler.grantRewardVideo(media);
        } else if ("1".equals(rewardType)) {
            handler.grantRewardInterstitial(media);
        } else if ("2".equals(rewardType)) {
            handler.grantRewardBanner(media);
        }
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
    }
}

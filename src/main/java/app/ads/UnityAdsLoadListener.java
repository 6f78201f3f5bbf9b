/*
 * Shows a Unity ad as soon as it finishes loading and grants the reward for the captured episode
 * through the details handler once showing completes. Load and show failures, clicks and show
 * start are ignored, so the episode is not unlocked on those paths.
 */
package app.ads;

import com.telsavo.ui.base.BaseActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.episodes.Episode3;

public final class UnityAdsLoadListener
        implements IUnityAdsLoadListener {
    public final DownloadQueue.DetailsHandler owner;
    public final Episode3 item;

    public UnityAdsLoadListener(DownloadQueue.DetailsHandler detailsHandler, Episode3 episodeItem) {
        this.owner = detailsHandler;
        this.item = episodeItem;
    }

    @Override
    public final void onUnityAdsAdLoaded(String str) {
        DownloadQueue q = this.owner.outer;
        // The queue's activity must be a BaseActivity for this cast; the placement id comes from
        // the repository's settings.
        UnityAds.show((BaseActivity) q.activity, q.repository.getSettings().getUnityPlacementId(), new IUnityAdsShowListener() {
            @Override
            public final void onUnityAdsShowClick(String str) {
            }

            @Override
            public final void onUnityAdsShowComplete(String str, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                UnityAdsLoadListener listener = UnityAdsLoadListener.this;
                int i = DownloadQueue.DetailsHandler.requestCode;
                // Runs for whatever completion state Unity reports, since the state argument is
                // not checked.
                listener.owner.onRewardGranted(listener.item);
            }

            @Override
            public final void onUnityAdsShowFailure(String str, UnityAds.UnityAdsShowError unityAdsShowError, String str2) {
            }

            @Override
            public final void onUnityAdsShowStart(String str) {
            }
        });
    }

    @Override
    public final void onUnityAdsFailedToLoad(String str, UnityAds.UnityAdsLoadError unityAdsLoadError, String str2) {
    }
}

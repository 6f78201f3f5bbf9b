package app.cast.ui;

import com.telsavo.ui.base.BaseActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Shows the Unity rewarded ad as soon as it loads and plays the episode when the ad finishes.
 */
public final class UnityAdsLoader implements IUnityAdsLoadListener {
    public final series.Episode item;
    public final EpisodeAdapter.EpisodeViewHolder owner;

    public UnityAdsLoader(EpisodeAdapter.EpisodeViewHolder holder, series.Episode episode) {
        this.owner = holder;
        this.item = episode;
    }

    @Override
    public void onUnityAdsAdLoaded(String str) {
        EpisodeAdapter adapter = this.owner.this$0;
        // The adapter context must be a BaseActivity or this cast throws ClassCastException.
        UnityAds.show((BaseActivity) adapter.context, adapter.settingsManager.getSettings().getUnityRewardPlacementId(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowClick(String str) {
            }

            @Override
            public void onUnityAdsShowComplete(String str, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                EpisodeAdapter.EpisodeViewHolder holder = UnityAdsLoader.this.owner;
                series.Episode episode = UnityAdsLoader.this.item;
                int itemIndex = EpisodeAdapter.EpisodeViewHolder.itemIndex;
                holder.playEpisode(episode);
            }

            @Override
            public void onUnityAdsShowFailure(String str, UnityAds.UnityAdsShowError unityAdsShowError, String str2) {
            }

            @Override
            public void onUnityAdsShowStart(String str) {
            }
        });
    }

    @Override
    public void onUnityAdsFailedToLoad(String str, UnityAds.UnityAdsLoadError unityAdsLoadError, String str2) {
    }
}

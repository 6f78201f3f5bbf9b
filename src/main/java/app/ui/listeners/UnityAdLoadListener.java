/*
 * Acts as the Unity Ads load listener for an anime episode: when a load succeeds, it immediately
 * shows the rewarded placement from the adapter's settings, and when that show completes, it
 * continues to the episode. The rewarded flag chooses the continuation, either starting streaming
 * for the stored item and position through the holder or opening the episode through the adapter.
 * A failed load or failed show does nothing, so the episode is not opened.
 */
package app.ui.listeners;

import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import series.Episode;

public final class UnityAdLoadListener implements IUnityAdsLoadListener {
    public final StreamingSourceAdapter.StreamingSourceHolder outer;
    public final boolean rewarded;
    public final Episode item;
    public final int position;

    public UnityAdLoadListener(StreamingSourceAdapter.StreamingSourceHolder outer, boolean rewarded, Episode item,
                               int position) {
        this.outer = outer;
        this.rewarded = rewarded;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error,
                                       String message) {
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        // outer.this$0 is the adapter; its context must be an AnimeDetailsActivity for the show
        // call.
        var adapter = this.outer.this$0;
        // The shown placement is the configured rewarded id, not the placementId that just loaded.
        UnityAds.show(
                (AnimeDetailsActivity) adapter.context,
                adapter.settingsManager.getSettings()
                        .getUnityRewardedId(),
                new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String placementId,
                                                      UnityAds.UnityAdsShowError error,
                                                      String message) {
                    }

                    @Override
                    public void onUnityAdsShowStart(String placementId) {
                    }

                    @Override
                    public void onUnityAdsShowClick(String placementId) {
                    }

                    @Override
                    public void onUnityAdsShowComplete(String placementId,
                                                       UnityAds.UnityAdsShowCompletionState state) {
                        // Every completion state, skipped or completed, continues the same way;
                        // only the rewarded flag is checked.
                        if (rewarded) {
                            int i = StreamingSourceAdapter.StreamingSourceHolder.DEFAULT_INDEX;
                            outer.startStreaming(item, position);
                        } else {
                            StreamingSourceAdapter.openEpisode(outer.this$0, item);
                        }
                    }
                });
    }
}

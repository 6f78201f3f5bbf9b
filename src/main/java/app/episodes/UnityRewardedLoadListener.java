/*
 * Shows a Unity rewarded ad once it has loaded and, when the ad completes, plays the episode or
 * starts its download according to rewardOnly. The placement shown is read again from the
 * settings, not taken from the placement id passed to the load callback.
 */
package app.episodes;

import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import series.Episode;

public final class UnityRewardedLoadListener implements IUnityAdsLoadListener {
    public final EpisodeAdapter.EpisodeViewHolder owner;
    public final boolean rewardOnly;
    public final Episode serie;
    public final int position;

    public UnityRewardedLoadListener(EpisodeAdapter.EpisodeViewHolder owner, boolean rewardOnly, Episode serie, int position) {
        this.owner = owner;
        this.rewardOnly = rewardOnly;
        this.serie = serie;
        this.position = position;
    }

    @Override
    public void onUnityAdsAdLoaded(String s) {
        // The adapter's context must be a SerieDetailsActivity for this cast to succeed.
        UnityAds.show((SerieDetailsActivity) owner.adapter.context, owner.adapter.settingsRepo.getSettings().getUnityRewardedPlacementId(), new IUnityAdsShowListener() {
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
                // Runs for every completion state, so a skipped ad is treated the same as one
                // watched to the end.
                if (rewardOnly) {
                    owner.playEpisode(serie, position);
                } else {
                    EpisodeAdapter.startDownload(owner.adapter, serie);
                }
            }
        });
    }

    /**
     * A failed load ends silently, with neither playback nor download.
     */
    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

    }
}

/*
 * Handles the end of a Vungle rewarded ad for one episode row. It first requests the next ad for
 * the placement id read from the app settings. It then plays the episode if the rewarded flag is
 * set, or else starts its download. Only the three-argument onAdEnd acts; every other playback
 * event is ignored.
 */
package app.episodes;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import series.Episode;

public final class VungleRewardCallback implements PlayAdCallback {
    public final EpisodeAdapter.EpisodeViewHolder holder;
    public final boolean rewarded;
    public final Episode item;
    public final int position;

    @Override
    public final void onAdStart(String placementID) {
    }

    @Override
    public final void onAdRewarded(String placementID) {
    }

    @Override
    public final void onAdLeftApplication(String placementID) {
    }

    @Override
    public final void onAdEnd(String placementID) {
    }

    @Override
    public final void onAdClick(String placementID) {
    }

    @Override
    public final void creativeId(String placementID) {
    }

    @Override
    public final void onAdViewed(String placementID) {
    }

    @Override
    public final void onError(String placementID, VungleException exception) {
    }

    @Override
    public final void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
        // The preload is requested before the episode action, so a new ad is already on its way
        // when playback or download begins.
        String placementId = this.holder.adapter.settingsRepo.getSettings().getVungleRewardPlacementId();
        Vungle.loadAd(placementId, new VungleLoadCallback());
        // The completed flag is not checked, so the action runs however the ad ended.
        if (this.rewarded) {
            this.holder.playEpisode(this.item, this.position);
        } else {
            EpisodeAdapter.startDownload(this.holder.adapter, this.item);
        }
    }

    public VungleRewardCallback(EpisodeAdapter.EpisodeViewHolder holder, boolean rewarded, Episode item, int position) {
        super();
        this.holder = holder;
        this.rewarded = rewarded;
        this.item = item;
        this.position = position;
    }
}

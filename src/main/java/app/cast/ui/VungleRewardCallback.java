/*
 * Vungle play callback that reacts only to the three-argument onAdEnd. It grants the reward for
 * the anime record through the handler, or plays the stored episode on the owning row, and then
 * requests a new ad for the matching placement. The single-argument onAdEnd and the rewarded,
 * viewed and error events do nothing, so an ad that fails to play neither rewards nor reloads.
 */
package app.cast.ui;

import app.episodes.EpisodeAdapter;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

public final class VungleRewardCallback implements PlayAdCallback {
    public final series.Episode item;
    public final EpisodeAdapter.EpisodeViewHolder owner;
    /** The anime row whose rewarded ad this is (RewardAdClickListener's default kind), else null. */
    public EmbedPlayerHost.ConfirmHandler handler;
    public media.AnimeModel record;

    @Override
    public void creativeId(String str) {
    }

    @Override
    public void onAdClick(String str) {
    }

    @Override
    public void onAdEnd(String str) {
    }

    @Override
    public void onAdLeftApplication(String str) {
    }

    @Override
    public void onAdRewarded(String str) {
    }

    @Override
    public void onAdStart(String str) {
    }

    @Override
    public void onAdViewed(String str) {
    }

    @Override
    public void onError(String str, VungleException vungleException) {
    }

    @Override
    public void onAdEnd(String str, boolean z, boolean z2) {
        // Neither end flag is read, so the reward or the episode follows every end of the ad.
        if (this.handler != null) {
            this.handler.grantReward(this.record);
            // On both paths the reload comes after the grant: here it uses the host's rewarded id,
            // below the adapter's reward placement id, and its result is ignored.
            Vungle.loadAd(this.handler.host.adConfig.getSettings().getVungleRewardedId(), new VungleRewardCallback$ReloadCallback());
            return;
        }
        this.owner.playEpisode(this.item);
        Vungle.loadAd(this.owner.this$0.settingsManager.getSettings().getVungleRewardPlacementId(), new VungleRewardCallback$ReloadCallback());
    }

    public VungleRewardCallback(EpisodeAdapter.EpisodeViewHolder holder, series.Episode episode) {
        this.owner = holder;
        this.item = episode;
    }

    public VungleRewardCallback(EmbedPlayerHost.ConfirmHandler handler, media.AnimeModel record) {
        this.owner = null;
        this.item = null;
        this.handler = handler;
        this.record = record;
    }
}

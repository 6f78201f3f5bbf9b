/*
 * AdMob full-screen callback for a rewarded ad. When the ad is dismissed, it clears the used ad
 * and loads a new one so that one is ready for the next request. On the handler path the new ad is
 * stored on the handler's host; on the row path it reaches the adapter through RewardedAdLoader. A
 * failed show only clears the stored ad and starts no reload.
 */
package app.cast.ui;

import app.episodes.EpisodeAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardedAdDismissCallback extends FullScreenContentCallback {
    public final EpisodeAdapter.EpisodeViewHolder owner;
    /** The anime row whose rewarded ad this is (RewardAdClickListener's default kind), else null. */
    public EmbedPlayerHost.ConfirmHandler handler;

    @Override
    public void onAdDismissedFullScreenContent() {
        if (this.handler != null) {
            EmbedPlayerHost host = this.handler.host;
            // Cleared before loading, so the host holds no used ad while the new one loads. If
            // that load fails the field stays null, because this inline callback overrides only
            // success.
            host.admobRewardedAd = null;
            RewardedAd.load(host.context, host.adConfig.getSettings().getAdUnitIdRewarded(), new AdRequest.Builder().build(),
                    new com.google.android.gms.ads.rewarded.RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(RewardedAd ad) {
                            host.admobRewardedAd = ad;
                        }
                    });
            return;
        }
        EpisodeAdapter adapter = this.owner.this$0;
        // Same reset for the row path. RewardedAdLoader then sets the field to the new ad, or to
        // null if loading fails.
        adapter.rewardedAd = null;
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(adapter.context, adapter.settingsManager.getSettings().getAdUnitIdRewarded(), adRequest, new RewardedAdLoader(this.owner));
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // No reload is started here, so the field stays null after a failed show.
        if (this.handler != null) {
            this.handler.host.admobRewardedAd = null;
            return;
        }
        this.owner.this$0.rewardedAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    public RewardedAdDismissCallback(EpisodeAdapter.EpisodeViewHolder holder) {
        this.owner = holder;
    }

    public RewardedAdDismissCallback(EmbedPlayerHost.ConfirmHandler handler) {
        this.owner = null;
        this.handler = handler;
    }
}

/*
 * AdMob rewarded-ad load callback that puts the loaded ad on the owning row's adapter, or null
 * when loading fails, so the adapter field reflects the outcome of the most recent load that
 * reported back.
 */
package app.cast.ui;

import app.episodes.EpisodeAdapter;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedAdLoaderB extends RewardedAdLoadCallback {
    public final EpisodeAdapter.EpisodeViewHolder owner;

    public RewardedAdLoaderB(EpisodeAdapter.EpisodeViewHolder holder) {
        this.owner = holder;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        this.owner.this$0.rewardedAd = null;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        this.owner.this$0.rewardedAd = rewardedAd;
    }
}

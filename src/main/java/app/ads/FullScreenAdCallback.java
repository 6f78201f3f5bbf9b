/*
 * Receives AdMob full-screen events for the holder's rewarded ad and keeps the adapter's
 * `rewardedAd` field in step with them. A failed show clears the field. A dismissal clears it and
 * starts loading the next ad.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final RewardedListAdapter.RewardedItemHolder holder;

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
    }

    public FullScreenAdCallback(RewardedListAdapter.RewardedItemHolder rewardedItemHolder) {
        this.holder = rewardedItemHolder;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // Clearing the reference lets callers see that no ad is ready. No reload is started on
        // failure.
        this.holder.adapter.rewardedAd = null;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        // Clears the used ad before reloading, so the adapter never offers an ad that has already
        // been shown.
        this.holder.adapter.rewardedAd = null;
        this.holder.loadRewardedAd();
    }
}

/*
 * Manages the adapter's AdMob rewarded ad around each showing. After dismissal it drops the shown
 * ad and loads a fresh one; after a failure to show, it only drops the ad.
 */
package app.episodes;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class RewardedAdCallback extends FullScreenContentCallback {
    public final EpisodeAdapter.EpisodeViewHolder owner;

    public RewardedAdCallback(EpisodeAdapter.EpisodeViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShowedFullScreenContent() {

    }

    @Override
    public void onAdDismissedFullScreenContent() {
        owner.adapter.rewardedAd = null;
        owner.adapter.loadRewardedAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // No reload starts here, so the adapter's rewardedAd stays null until loadRewardedAd is
        // called again.
        owner.adapter.rewardedAd = null;
    }
}

/*
 * Google Mobile Ads load callback that stores a loaded rewarded ad on the anime details activity,
 * or clears the activity's reference when loading fails. The activity's rewardedAd field therefore
 * reflects the result of the latest load.
 */
package app.ui.listeners;

import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedAdLoaderCallback extends RewardedAdLoadCallback {

    public final AnimeDetailsActivity activity;

    public RewardedAdLoaderCallback(AnimeDetailsActivity animeActivity) {
        this.activity = animeActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        AnimeDetailsActivity activity = this.activity;
        // Clearing the field on failure also discards any ad that was loaded earlier.
        activity.rewardedAd = null;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        AnimeDetailsActivity activity = this.activity;
        activity.rewardedAd = rewardedAd;
    }
}

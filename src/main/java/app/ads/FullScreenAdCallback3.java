/*
 * Responds to a full-screen ad shown from an episode view holder. Both dismissal and a failed show
 * clear the adapter's shared rewardedAd field, and only dismissal then asks the holder to load
 * another rewarded ad.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenAdCallback3 extends FullScreenContentCallback {
    public final EpisodeListAdapter.EpisodeViewHolder owner;

    public FullScreenAdCallback3(EpisodeListAdapter.EpisodeViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        owner.adapter.rewardedAd = null;
        owner.loadRewardedAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        owner.adapter.rewardedAd = null;
    }
}

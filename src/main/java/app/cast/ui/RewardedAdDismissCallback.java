package app.cast.ui;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Clears the shared rewarded ad when it closes or fails so a used ad is never shown twice.
 */
public final class RewardedAdDismissCallback extends FullScreenContentCallback {
    public final EpisodeAdapter.EpisodeViewHolder owner;

    @Override
    public void onAdDismissedFullScreenContent() {
        EpisodeAdapter adapter = this.owner.this$0;
        // A rewarded ad can be shown only once, so after dismissal a new one is requested straight
        // away.
        adapter.rewardedAd = null;
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(adapter.context, adapter.settingsManager.getSettings().getAdUnitIdRewarded(), adRequest, new RewardedAdLoader(this.owner));
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // No reload happens after a show failure; the next load comes from elsewhere.
        this.owner.this$0.rewardedAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    public RewardedAdDismissCallback(EpisodeAdapter.EpisodeViewHolder holder) {
        this.owner = holder;
    }
}

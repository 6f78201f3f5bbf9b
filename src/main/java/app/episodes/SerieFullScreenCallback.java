/*
 * Clears the series screen's stored rewarded ad after it is dismissed or fails to show; only
 * dismissal also loads a new one.
 */
package app.episodes;

import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class SerieFullScreenCallback extends FullScreenContentCallback {
    public final SerieDetailsActivity activity;

    public SerieFullScreenCallback(SerieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The field is set to null first, so the activity holds no used ad while loadRewardedAd
        // fetches the next.
        this.activity.rewardedAd = null;
        this.activity.loadRewardedAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        this.activity.rewardedAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}

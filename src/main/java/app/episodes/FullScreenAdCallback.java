/*
 * Receives full-screen ad events for an EpisodeDetailsActivity. It clears the activity's
 * interstitialAd when the ad is dismissed or fails to show. Only dismissal goes on to
 * onInterstitialClosed.
 */
package app.episodes;

import com.telsavo.ui.seriedetails.EpisodeDetailsActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final EpisodeDetailsActivity activity;

    public FullScreenAdCallback(EpisodeDetailsActivity episodeDetailsActivity) {
        activity = episodeDetailsActivity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The reference is cleared before onInterstitialClosed runs, so that method already sees
        // no ad held.
        activity.interstitialAd = null;
        activity.onInterstitialClosed();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        activity.interstitialAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}

package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Clears the stored rewarded ad once it closes or fails, so the same ad is never shown twice.
 */
public final class FullScreenAdCallback2 extends FullScreenContentCallback {
    public final DownloadController.DownloadHandler parent;

    public FullScreenAdCallback2(DownloadController.DownloadHandler parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        DownloadController.DownloadHandler handler = this.parent;
        handler.outer.rewardedAd = null;
        // Playback resumes only on dismissal; a failure to show clears the ad but does not resume.
        handler.resumeAfterAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        super.onAdFailedToShowFullScreenContent(error);
        this.parent.outer.rewardedAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}

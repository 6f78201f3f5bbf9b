/*
 * Continues a stream request once a video ad ends: the three-argument onAdEnd plays the episode or
 * starts its download, depending on rewarded, then requests the next ad for the placement in
 * settings. The other callbacks take no action.
 */
package app.ui.listeners;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import series.Episode;

public final class RewardedAdCallback implements PlayAdCallback {
    public final StreamingSourceAdapter.StreamingSourceHolder callback;
    public final boolean rewarded;
    public final Episode adRequest;
    public final int position;

    /**
     * Load callback whose handlers do nothing, so the reload's success or failure is not acted on.
     */
    public static final class AdLoadCallback implements LoadAdCallback {

        @Override
        public final void onAdLoad(String string) {
        }

        @Override
        public final void onError(String string, VungleException vungleException) {
        }
    }

    @Override
    public final void creativeId(String string) {
    }

    @Override
    public final void onAdClick(String string) {
    }

    @Override
    public final void onAdEnd(String string) {
    }

    @Override
    public final void onAdEnd(String string, boolean completed, boolean clicked) {
        // completed and clicked are not read, so an ad that ends with completed false still leads
        // to play or download.
        if (this.rewarded) {
            this.callback.playStream(this.adRequest, this.position);
        } else {
            StreamingSourceAdapter.startDownload(this.callback.outer, this.adRequest);
        }
        // The next ad is loaded after the request is handled, with the placement ID read from the
        // outer adapter's settings each time.
        Vungle.loadAd(this.callback.outer.settingsManager.getSettings().getVunglePlacementId(), new AdLoadCallback());

    }

    @Override
    public final void onAdLeftApplication(String string) {
    }

    @Override
    public final void onAdRewarded(String string) {
    }

    @Override
    public final void onAdStart(String string) {
    }

    @Override
    public final void onAdViewed(String string) {
    }

    @Override
    public final void onError(String string, VungleException vungleException) {
    }

    public RewardedAdCallback(StreamingSourceAdapter.StreamingSourceHolder streamingSourceHolder, boolean rewarded, Episode episode, int n) {
        this.callback = streamingSourceHolder;
        this.rewarded = rewarded;
        this.adRequest = episode;
        this.position = n;
    }
}

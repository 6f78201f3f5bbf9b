/*
 * Waits for an IronSource LevelPlay rewarded video to grant its reward, then opens the stored
 * MediaItem2 through the DownloadHandler. The adType string given at construction decides which
 * open method runs. Every other ad event is empty, so closing the ad, failing to show it or
 * finding none available opens nothing.
 */
package app.ads;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

import media.MediaItem2;

public final class RewardedVideoListener2 implements LevelPlayRewardedVideoListener {
    public final DownloadController.DownloadHandler handler;
    /**
     * Must be exactly "streaming", "anime", "movie" or "serie", or the reward callback throws.
     */
    public final String adType;
    public final MediaItem2 item;

    public RewardedVideoListener2(MediaItem2 mediaItem, DownloadController.DownloadHandler downloadHandler, String str) {
        this.handler = downloadHandler;
        this.adType = str;
        this.item = mediaItem;
    }

    @Override // com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener
    public final void onAdAvailable(AdInfo adInfo) {
    }

    @Override // com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener
    public final void onAdClicked(Placement placement, AdInfo adInfo) {
    }

    @Override // com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener
    public final void onAdClosed(AdInfo adInfo) {
    }

    @Override // com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener
    public final void onAdOpened(AdInfo adInfo) {
    }

    @Override // com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener
    public final void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
    }

    @Override // com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener
    public final void onAdUnavailable() {
    }

    @Override // com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener
    public final void onAdRewarded(Placement placement, AdInfo adInfo) {
        String select = this.adType;
        MediaItem2 download = this.item;
        DownloadController.DownloadHandler downloadHandler = this.handler;
        // A switch on a String compares with equals, so matching is case-sensitive, and a null
        // adType throws NullPointerException before any case is tried.
        switch (select) {
            case "streaming":
                downloadHandler.openStreaming(download);
                return;
            case "anime":
                downloadHandler.openAnime(download);
                return;
            case "movie":
                downloadHandler.openMovie(download);
                return;
            case "serie":
                downloadHandler.openSerie(download);
                return;
            default:
                // An unknown type fails loudly instead of silently doing nothing. For example,
                // "Movie" with a capital M ends here with "Unexpected value: Movie".
                throw new IllegalStateException("Unexpected value: " + select);
        }
    }
}

package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import app.ads.DownloadController.DownloadHandler;
import media.MediaItem2;

/**
 * Rewarded ad callbacks; the download starts only once the video is completed and is routed by
 * type.
 */
public final class RewardedAdListener implements MaxRewardedAdListener {
    /**
     * Fired when a rewarded video is completed.
     *
     * @param maxAd The ad for which the callback is fired.
     */
    @Override
    public final void onRewardedVideoCompleted(MaxAd maxAd) {
        // Matching on type is case-sensitive; a null type throws NullPointerException.
        switch (this.type) {
            case "streaming": {
                this.owner.downloadStreaming(this.movie);
                return;
            }
            case "anime": {
                this.owner.downloadAnime(this.movie);
                return;
            }
            case "movie": {
                this.owner.downloadMovie(this.movie);
                return;
            }
            case "serie": {
                this.owner.downloadSerie(this.movie);
                return;
            }
            default:
                // An unknown type fails loudly instead of silently skipping the download.
                throw new IllegalStateException("Unexpected value: " + this.type);
        }
    }

    /**
     * Fired when an ad is loaded.
     *
     * @param maxAd The ad for which the callback is fired.
     */
    @Override
    public final void onAdLoaded(MaxAd maxAd) {


    }

    /**
     * Fired when an ad is clicked.
     *
     * @param maxAd The ad for which the callback is fired.
     */
    @Override
    public final void onAdClicked(MaxAd maxAd) {


    }

    /**
     * Fired when an ad opens an overlay that covers the screen.
     *
     * @param maxAd The ad for which the event occurred.
     */
    @Override
    public final void onAdDisplayed(MaxAd maxAd) {

        // The next rewarded ad is loaded as soon as this one is displayed, so one is ready for the
        // next request.
        this.owner.outer.appLovinAd.loadAd();

    }

    /**
     * Fired when an ad is hidden from the screen.
     *
     * @param maxAd The ad for which the event occurred.
     */
    @Override
    public final void onAdHidden(MaxAd maxAd) {


    }

    /**
     * Fired when rewarded video playback has begun.
     *
     * @param maxAd The ad for which the event occurred.
     */
    @Override
    public final void onRewardedVideoStarted(MaxAd maxAd) {


    }

    /**
     * Fired when the ad failed to load.
     *
     * @param string   The ad unit ID.
     * @param maxError The error that caused this callback to be called.
     */
    @Override
    public final void onAdLoadFailed(String string, MaxError maxError) {


    }

    /**
     * Fired when the ad failed to display.
     *
     * @param maxAd    The ad for which the callback is fired.
     * @param maxError The error that caused the ad to fail to display.
     */
    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {


    }

    /**
     * Fired when a user should receive a reward.
     *
     * @param maxAd     MaxAd of the ad for which the callback is fired.
     * @param maxReward MaxReward that the user should receive.
     */
    @Override
    public final void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {


    }

    /**
     * The same item is passed to every download method whatever the type.
     */
    public final MediaItem2 movie;
    public final DownloadHandler owner;
    public final String type;

    public RewardedAdListener(MediaItem2 mediaItem2, DownloadHandler downloadHandler, String str) {
        this.owner = downloadHandler;
        this.type = str;
        this.movie = mediaItem2;
    }
}

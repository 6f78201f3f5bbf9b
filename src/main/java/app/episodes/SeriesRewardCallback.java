/*
 * Watches Vungle playback for one season and episode on the series details screen. When the
 * three-argument onAdEnd fires, it passes both back to the activity's rewarded-ad completion
 * handler. Every other event, including onError and the one-argument onAdEnd, is empty.
 */
package app.episodes;

import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import media.AnimeModel;
import media.MediaItem2;

public final class SeriesRewardCallback implements PlayAdCallback {
    public final SerieDetailsActivity activity;
    public final AnimeModel season;
    public final MediaItem2 episode;

    @Override
    public final void onAdStart(String placementID) {
    }

    @Override
    public final void onAdRewarded(String placementID) {
    }

    @Override
    public final void onAdLeftApplication(String placementID) {
    }

    @Override
    public final void onAdEnd(String placementID) {
    }

    @Override
    public final void onAdClick(String placementID) {
    }

    @Override
    public final void creativeId(String placementID) {
    }

    @Override
    public final void onAdViewed(String placementID) {
    }

    @Override
    public final void onError(String placementID, VungleException exception) {
    }

    @Override
    public final void onAdEnd(String placementID, boolean wasSuccessfulView, boolean wasCallToActionClicked) {
        // The activity is told whatever wasSuccessfulView and wasCallToActionClicked hold, so an
        // ad that ends early still counts. Unlike the episode-list Vungle callback, this one
        // requests no next ad.
        this.activity.onRewardedAdCompleted(this.season, this.episode);
    }

    public SeriesRewardCallback(AnimeModel season, MediaItem2 episode, SerieDetailsActivity activity) {
        super();
        this.activity = activity;
        this.season = season;
        this.episode = episode;
    }
}

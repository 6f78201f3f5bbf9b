/*
 * Handles a Vungle ad for one media item. The three-argument onAdEnd passes the media to
 * callback.onAdFinished whether or not the ad was completed or its call-to-action was clicked.
 */
package app.player.adapters;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import app.ads2.AppConfigs;
import media.MediaItem2;

/** Vungle ad of the player's anime list: the anime plays when the ad ends; an error plays nothing. */
public final class VunglePlayCallback implements PlayAdCallback {
    public final AppConfigs.AdCompletionCallback callback;
    public final MediaItem2 media;

    public VunglePlayCallback(AppConfigs.AdCompletionCallback callback, MediaItem2 media) {
        this.callback = callback;
        this.media = media;
    }

    @Override
    public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
        callback.onAdFinished(media);
    }

    @Override
    public void creativeId(String creativeId) {
    }

    @Override
    public void onAdStart(String placementId) {
    }

    /**
     * This single-argument onAdEnd does nothing, so only the three-argument form resumes playback.
     */
    @Override
    public void onAdEnd(String placementId) {
    }

    @Override
    public void onAdClick(String placementId) {
    }

    @Override
    public void onAdRewarded(String placementId) {
    }

    @Override
    public void onAdLeftApplication(String placementId) {
    }

    /**
     * An error never calls onAdFinished, so the media is not played from this callback.
     */
    @Override
    public void onError(String placementId, VungleException exception) {
    }

    @Override
    public void onAdViewed(String placementId) {
    }
}

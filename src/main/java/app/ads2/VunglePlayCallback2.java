/*
 * Starts a movie through AppConfigsAlt.playMovie when a Vungle ad ends, then loads the configured
 * placement again for the next click. The load result is ignored.
 */
package app.ads2;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import media.MediaItem2;

public final class VunglePlayCallback2 implements PlayAdCallback {

    public final AppConfigsAlt.MovieViewHolder holder;
    public final MediaItem2 movie;

    public VunglePlayCallback2(AppConfigsAlt.MovieViewHolder holder, MediaItem2 movie) {
        this.holder = holder;
        this.movie=movie;
    }

    @Override
    public void onAdEnd(String placementReferenceId) {

    }

    @Override
    public void onAdEnd(String s, boolean b, boolean b1) {
        // Playback starts whatever the two flags say. The reload then reads the placement id from
        // the adapter's settings.
        AppConfigsAlt.playMovie(holder.owner,movie);
        Vungle.loadAd(holder.owner.settingsRepository.getSettings().getVunglePlacementId(), new VungleLoadCallback());
    }

    @Override
    public void onAdStart(String placementReferenceId) {

    }

    @Override
    public void onAdViewed(String placementReferenceId) {

    }

    @Override
    public void onError(String placementReferenceId, VungleException exception) {

    }

    @Override
    public void onAdLeftApplication(String placementReferenceId) {

    }

    @Override
    public void onAdClick(String placementReferenceId) {

    }

    @Override
    public void onAdRewarded(String placementReferenceId) {

    }

    @Override
    public void creativeId(String creativeId) {

    }
}

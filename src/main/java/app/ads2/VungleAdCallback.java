/*
 * Vungle play callback for one movie row. When an ad ends, it plays the movie and queues a load of
 * the next interstitial. All other events do nothing.
 */
package app.ads2;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import media.MediaItem2;

public final class VungleAdCallback implements PlayAdCallback {

    public final PlayerMoviesAdapter.MovieViewHolder parent;
    public final MediaItem2 item;

    public VungleAdCallback(PlayerMoviesAdapter.MovieViewHolder parent, MediaItem2 item) {
        this.parent = parent;
        this.item = item;
    }

    /**
     * The three-argument end event triggers playback whether or not the ad was completed or its
     * call-to-action clicked.
     */
    @Override
    public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {

        parent.this$0.playMovie(item);


        // The placement is read from settings, and the nested load callback ignores the outcome.
        Vungle.loadAd(parent.this$0.settingsProvider.getSettings().getVungleInterstitialPlacement(), new VungleLoadCallback());
    }

    @Override
    public void onAdStart(String id) {

    }

    /**
     * The single-argument end event is empty, so only the three-argument variant starts playback.
     */
    @Override
    public void onAdEnd(String placementId) {

    }

    @Override
    public void onAdRewarded(String id) {

    }

    @Override
    public void onAdLeftApplication(String id) {

    }

    @Override
    public void onError(String id, VungleException exception) {

    }

    @Override
    public void onAdViewed(String id) {

    }

    @Override
    public void onAdClick(String id) {

    }

    @Override
    public void creativeId(String creativeId) {

    }

    /**
     * Load callback whose success and error handlers are empty.
     */
    public static final class VungleLoadCallback implements LoadAdCallback {

        @Override
        public void onAdLoad(String id) {

        }

        @Override
        public void onError(String id, VungleException exception) {

        }
    }
}

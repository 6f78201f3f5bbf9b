/*
 * Reacts to a Unity Ads load for a movie. Once loaded, the ad is shown on the player activity
 * using the placement id from the presenter's config, and when the ad completes, the presenter
 * plays the movie.
 */
package app.ads2;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import media.MediaItem2;

public final class UnityAdsLoader implements IUnityAdsLoadListener {
    public final PlayerMoviesAdapter presenter;
    public final MediaItem2 movie;

    public UnityAdsLoader(PlayerMoviesAdapter presenter, MediaItem2 movie) {
        this.presenter = presenter;
        this.movie = movie;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        // The placement id passed to this callback is not used; the configured one is used for
        // showing.
        UnityAds.show(((EasyPlexMainPlayer) presenter.context), this.presenter.settingsProvider.getConfig().getPlacementId(), new IUnityAdsShowListener() {

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                presenter.playMovie(movie);
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {

            }

            @Override
            public void onUnityAdsShowClick(String placementId) {

            }

            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {

            }

        });
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
    }
}

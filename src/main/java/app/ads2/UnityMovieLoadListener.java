/*
 * Shows a Unity interstitial once it has loaded and starts the stored movie through
 * EpisodePlayerLoader.playMovie when the ad completes. A failure to load or show leaves playback
 * unstarted.
 */
package app.ads2;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import media.MediaItem2;

public final class UnityMovieLoadListener implements IUnityAdsLoadListener {

    public final EpisodePlayerLoader owner;
    public final MediaItem2 movie;

    public UnityMovieLoadListener(EpisodePlayerLoader episodePlayerLoader, MediaItem2 movie) {
        this.owner = episodePlayerLoader;
        this.movie = movie;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        // Shows the placement named in the loader's settings rather than the placementId argument.
        // owner.context must be the EasyPlexMainPlayer activity for the cast.
        UnityAds.show((EasyPlexMainPlayer) owner.context, owner.settingsRepository.getSettings().getUnityInterstitialPlacementId(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {

            }

            @Override
            public void onUnityAdsShowStart(String s) {

            }

            @Override
            public void onUnityAdsShowClick(String s) {

            }

            @Override
            public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                // Runs for any completion state, so a skipped ad also starts the movie.
                EpisodePlayerLoader.playMovie(owner,movie);
            }
        });
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

    }
}

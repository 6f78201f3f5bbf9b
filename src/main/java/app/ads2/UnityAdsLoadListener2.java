/*
 * Shows a Unity Ads placement over the presenter's player activity as soon as it loads, and starts
 * the movie through AppConfigsAlt.playMovie when the show completes. Load failures, show failures,
 * and start and click events are ignored.
 */
package app.ads2;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import media.MediaItem2;

public final class UnityAdsLoadListener2 implements IUnityAdsLoadListener {
    public final MediaItem2 callback;
    public final AppConfigsAlt presenter;

    public UnityAdsLoadListener2(AppConfigsAlt presenter, MediaItem2 callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {}

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        AppConfigsAlt presenter = this.presenter;
        // The placement shown is read from config again, not taken from the loaded placementId
        // argument.
        UnityAds.show((EasyPlexMainPlayer) presenter.context, presenter.settingsRepository.getConfig().getUnityPlacementId(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                // Runs for any completion state, so a skipped ad starts playback as well as a
                // completed one.
                AppConfigsAlt.playMovie(UnityAdsLoadListener2.this.presenter, UnityAdsLoadListener2.this.callback);
            }

            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {}
            @Override
            public void onUnityAdsShowStart(String placementId) {}

            @Override
            public void onUnityAdsShowClick(String placementId) {}
        });
    }
}

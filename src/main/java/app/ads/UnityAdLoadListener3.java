/*
 * Waits for a Unity ads placement to load, shows it, and then resumes playback of the stored
 * MediaItem2. The adType tag given at construction picks which playback method of the download
 * handler runs. Load failures and every show callback except completion are ignored, so playback
 * resumes only after a show completes.
 */
package app.ads;

import media.MediaItem2;

import com.telsavo.ui.base.BaseActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class UnityAdLoadListener3 implements IUnityAdsLoadListener {
    public final DownloadController.DownloadHandler holder;
    public final String adType;
    public final MediaItem2 movie;
    public UnityAdLoadListener3(MediaItem2 movie, DownloadController.DownloadHandler holder, String adType) {
        this.holder = holder;
        this.adType = adType;
        this.movie = movie;
    }

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        DownloadController controller = this.holder.outer;
        // Shows the placement id read from settings. The controller's context must be a
        // BaseActivity, or this cast throws.
        UnityAds.show((BaseActivity) controller.context, controller.repository.getSettings().getUnityPlacementId(), new IUnityAdsShowListener() {
            @Override
            public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            }

            @Override
            public final void onUnityAdsShowStart(String placementId) {
            }

            @Override
            public final void onUnityAdsShowClick(String placementId) {
            }

            @Override
            public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                String type = adType;
                // A null adType throws NullPointerException here, before the switch.
                type.getClass();
                // Tag to method: "streaming" → playStreaming, "anime" → playAnime, "movie" →
                // playMovie, "serie" → playSerie.
                switch (type) {
                    case "streaming": {
                        int i = DownloadController.DownloadHandler.DEFAULT_VALUE;
                        holder.playStreaming(movie);
                        break;
                    }
                    case "anime": {
                        int i = DownloadController.DownloadHandler.DEFAULT_VALUE;
                        holder.playAnime(movie);
                        break;
                    }
                    case "movie": {
                        int i = DownloadController.DownloadHandler.DEFAULT_VALUE;
                        holder.playMovie(movie);
                        break;
                    }
                    case "serie": {
                        int i = DownloadController.DownloadHandler.DEFAULT_VALUE;
                        holder.playSerie(movie);
                        break;
                    }
                    default:
                        // Any other tag, such as "trailer", throws IllegalStateException when the
                        // show completes, and no playback starts.
                        throw new IllegalStateException("Unexpected value: " + UnityAdLoadListener3.this.adType);
                }
            }
        });
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
    }
}

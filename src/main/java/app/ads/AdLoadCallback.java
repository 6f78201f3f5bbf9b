/*
 * Once an ad has loaded, plays it at the placement id read from remote config, and when the ad
 * ends hands the stored movie to the host play method chosen by mediaType. The three-argument
 * onAdEnd starts the media, while the one-argument onAdEnd preloads another ad whose result is
 * ignored. Every other ad event, and a failed load, does nothing.
 */
package app.ads;

import com.vungle.warren.AdConfig;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import media.MediaItem2;

public final class AdLoadCallback implements LoadAdCallback {
    public final DownloadController.DownloadHandler host;
    public final String mediaType;
    public final MediaItem2 movie;

    public AdLoadCallback(MediaItem2 movie, DownloadController.DownloadHandler host, String mediaType) {
        this.host = host;
        this.mediaType = mediaType;
        this.movie = movie;
    }

    @Override
    public void onAdLoad(String s) {
        // The placement id passed in as s is not used; the id is read again from remote config
        // when the ad is played.
        Vungle.playAd(host.controller.remoteConfig.get().getAdPlacementId(), new AdConfig(), new PlayAdCallback() {
            @Override
            public void onAdStart(String s) {

            }

            @Override
            public void onAdEnd(String s, boolean b, boolean b1) {
                // Only "movie", "serie", "anime" and "streaming" start playback; any other value
                // throws IllegalStateException inside the ad callback, and a null mediaType throws
                // NullPointerException.
                switch (mediaType) {
                    case "movie":
                        host.playMovie(movie);
                        break;
                    case "serie":
                        host.playSerie(movie);
                        break;
                    case "anime":
                        host.playAnime(movie);
                        break;
                    case "streaming":
                        host.playStreaming(movie);
                        break;
                    default:
                        throw new IllegalStateException("Unexpected value: " + mediaType);
                }
            }

            @Override
            public void onAdEnd(String s) {
                // Preloads the next ad at the same placement; EmptyAdLoadCallback discards both
                // the result and any error.
                Vungle.loadAd(host.controller.remoteConfig.get().getAdPlacementId(), new EmptyAdLoadCallback());
            }

            @Override
            public void onAdClick(String s) {

            }

            @Override
            public void onAdRewarded(String s) {

            }

            @Override
            public void onAdLeftApplication(String s) {

            }

            @Override
            public void creativeId(String s) {

            }

            @Override
            public void onAdViewed(String s) {

            }

            @Override
            public void onError(String s, VungleException e) {

            }
        });
    }

    /**
     * A failed load does nothing, so none of the host's play methods is called from here.
     */
    @Override
    public void onError(String s, VungleException e) {

    }
}

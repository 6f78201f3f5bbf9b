/*
 * Watches a Vungle ad played for one movie row and, when the ad ends, asks the row's adapter to
 * play that movie. Only the three-argument onAdEnd acts; every other event, including errors and
 * the one-argument onAdEnd, is ignored.
 */
package app.ads2;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import media.MediaItem2;

public final class VunglePlayCallback implements PlayAdCallback {
    public final PlayerMoviesAdapter.MovieViewHolder callback;
    public final MediaItem2 movie;

    public VunglePlayCallback(PlayerMoviesAdapter.MovieViewHolder callback, MediaItem2 movie) {
        this.callback = callback;
        this.movie = movie;
    }

    @Override
    public void creativeId(String s) {

    }

    @Override
    public void onAdEnd(String s, boolean b, boolean b1) {
        // The two boolean flags are not read, so playback starts however the ad ended.
        callback.outer.playMovie(movie);
    }
    @Override
    public void onAdEnd(String s) {

    }

    @Override
    public void onAdStart(String s) {

    }

    @Override
    public void onAdLeftApplication(String s) {

    }

    @Override
    public void onError(String s, VungleException e) {

    }

    @Override
    public void onAdViewed(String s) {

    }

    @Override
    public void onAdClick(String s) {

    }

    @Override
    public void onAdRewarded(String s) {

    }
}

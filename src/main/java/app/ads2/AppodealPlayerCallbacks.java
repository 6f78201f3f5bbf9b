/*
 * Shows an Appodeal interstitial for the player's movie list once it loads, and on close calls
 * back into the adapter to start the chosen movie. Every other event is ignored, so a failed load
 * leaves the movie unplayed.
 */
package app.ads2;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import media.MediaItem2;

public final class AppodealPlayerCallbacks implements InterstitialCallbacks {
    public final PlayerMoviesAdapter adapter;
    public final MediaItem2 movie;

    public AppodealPlayerCallbacks(PlayerMoviesAdapter adapter, MediaItem2 movie) {
        this.adapter = adapter;
        this.movie = movie;
    }

    @Override
    public void onInterstitialLoaded(boolean b) {
        // Showing needs an Activity, so the adapter's context is cast to the player screen.
        Appodeal.show(((EasyPlexMainPlayer) adapter.context), Appodeal.INTERSTITIAL);
    }

    @Override
    public void onInterstitialFailedToLoad() {

    }

    @Override
    public void onInterstitialShown() {
    }

    @Override
    public void onInterstitialShowFailed() {

    }

    @Override
    public void onInterstitialClicked() {

    }

    @Override
    public void onInterstitialClosed() {
        adapter.playMovie(movie);
    }

    @Override
    public void onInterstitialExpired() {

    }

}

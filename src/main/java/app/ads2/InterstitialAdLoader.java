/*
 * Handles the outcome of an AdMob interstitial load for a movie. A loaded ad is shown at once on
 * the player activity held by the presenter, and an AdmobFullScreenCallback built from this loader
 * is attached for its full-screen events.
 */
package app.ads2;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import media.MediaItem2;

/**
 * Listens for Admob ads.
 */
public final class InterstitialAdLoader extends InterstitialAdLoadCallback {

    public final PlayerMoviesAdapter presenter;
    public final MediaItem2 movie;

    public InterstitialAdLoader(PlayerMoviesAdapter presenter, MediaItem2 movie) {
        this.presenter = presenter;
        this.movie = movie;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        interstitialAd.show(((EasyPlexMainPlayer) presenter.context));
        interstitialAd.setFullScreenContentCallback(new AdmobFullScreenCallback(this));
    }


    @Override
    public void onAdFailedToLoad(LoadAdError i) {
    }

}

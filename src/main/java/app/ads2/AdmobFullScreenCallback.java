/*
 * Turns an AdMob full-screen ad into playback: when the ad is dismissed, the owning loader's movie
 * is handed to its presenter to play.
 */
package app.ads2;

import com.google.android.gms.ads.FullScreenContentCallback;

import timber.log.Timber;

public final class AdmobFullScreenCallback extends FullScreenContentCallback {
    public final InterstitialAdLoader owner;

    public AdmobFullScreenCallback(InterstitialAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Timber.d("The ad was dismissed.");
        // Playback starts only on dismissal; showing the ad only logs.
        owner.presenter.playMovie(owner.movie);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Timber.d("The ad was shown.");
    }
}

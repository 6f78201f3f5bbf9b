/*
 * Plays the movie remembered by an InterstitialLoadCallback once a Google interstitial closes, and
 * logs the show and the dismissal through Timber.
 */
package app.ads2;

import com.google.android.gms.ads.FullScreenContentCallback;

import timber.log.Timber;

public final class FullScreenAdCallback extends FullScreenContentCallback {
  @Override
  public void onAdDismissedFullScreenContent() {
    // Called when fullscreen content is dismissed.
    Timber.d("The ad was dismissed.", new Object[0]);
    // Playback waits for dismissal, so the ad leaves the screen before the movie starts.
    EpisodePlayerLoader.playMovie(loadCallback.owner,loadCallback.movie);
  }

  @Override
  public void onAdShowedFullScreenContent() {
    // Called when fullscreen content is shown.
    Timber.d("The ad was shown.", new Object[0]);
  }

  public final InterstitialLoadCallback loadCallback;

    public FullScreenAdCallback(InterstitialLoadCallback loadCallback) {this.loadCallback = loadCallback;}
}

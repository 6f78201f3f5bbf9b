/*
 * Shows a Google interstitial on the loader's activity as soon as it loads, and attaches a
 * FullScreenAdCallback that starts the stored movie when the ad is closed. A failed load does
 * nothing, so no movie starts in that case.
 */
package app.ads2;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import media.MediaItem2;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

  public final MediaItem2 movie;
  public final EpisodePlayerLoader owner;

  public InterstitialLoadCallback(EpisodePlayerLoader episodePlayerLoader, MediaItem2 movie) {
    this.owner=episodePlayerLoader;
    this.movie = movie;
  }

  @Override
  public void onAdLoaded(InterstitialAd interstitialAd) {
    // owner.context must be the EasyPlexMainPlayer activity, or the cast throws.
    interstitialAd.show((EasyPlexMainPlayer) owner.context);
    FullScreenContentCallback callback = new FullScreenAdCallback(InterstitialLoadCallback.this);
    interstitialAd.setFullScreenContentCallback(callback);
  }

  @Override
  public void onAdFailedToLoad(LoadAdError loadAdError) {
  }


}

/*
 * Resumes playback after an AdMob interstitial is dismissed, reaching the player, slot and index
 * through the AdMobInterstitialLoadCallback that created it.
 */
package app.player.callbacks;

import com.google.android.gms.ads.FullScreenContentCallback;

import player.PlayerController;

public final class AdFullScreenCallback extends FullScreenContentCallback {
    public final AdMobInterstitialLoadCallback loader;

    public AdFullScreenCallback(AdMobInterstitialLoadCallback loader) {
        this.loader = loader;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        loader.player.admobInterstitialAd = null;
        timber.log.Timber.d("The ad was dismissed.", new Object[0]);
        // Source string "1" restarts through startEpisodePlayback; any other source goes to
        // startPlayback, both with the same slot and index.
        if (((PlayerController)loader.player.getPlayerCallback()).getPlayerSource().equals("1")) {
            loader.player.startEpisodePlayback(loader.adSlot, loader.index);
        } else {
            loader.player.startPlayback(loader.adSlot, loader.index);
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        timber.log.Timber.d("The ad was shown.", new Object[0]);
    }
}

/*
 * Handles the outcome of an AdMob interstitial load for EasyPlexMainPlayer and carries the slot
 * and index that playback resumes with. A failed load clears the player's ad field. A successful
 * load stores the ad, shows it over the player activity and attaches an AdFullScreenCallback,
 * which reads these fields when the ad is dismissed.
 */
package app.player.callbacks;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.model.HomeResponse;

public final class AdMobInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final EasyPlexMainPlayer player;
    public final HomeResponse adSlot;
    public final int index;

    public AdMobInterstitialLoadCallback(EasyPlexMainPlayer player, HomeResponse adSlot, int index) {
        this.player = player;
        this.adSlot = adSlot;
        this.index = index;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        player.admobInterstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        player.admobInterstitialAd = interstitialAd;
        interstitialAd.show(player);
        interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(this));
    }
}

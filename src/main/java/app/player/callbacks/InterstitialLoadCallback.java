/*
 * Receives the result of an interstitial ad request made for one media item on the main player. On
 * success it stores the ad on the player, shows it and attaches a dismiss callback that later
 * clears the ad and loads the item. On failure it only clears the player's stored ad.
 */
package app.player.callbacks;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import media.MediaItem2;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final EasyPlexMainPlayer player;
    public final MediaItem2 item;

    public InterstitialLoadCallback(EasyPlexMainPlayer player, MediaItem2 item) {
        this.player = player;
        this.item = item;
    }

    @Override
    public void onAdLoaded(Object o) {
        // The object the ad SDK delivers here is expected to be an InterstitialAd.
        InterstitialAd interstitialAd = (InterstitialAd) o;
        EasyPlexMainPlayer player = this.player;
        // Stored on the player so the dismiss callback can set it back to null.
        player.interstitialAd = interstitialAd;
        interstitialAd.show(player);
        // The dismiss callback gets this instance so it can reach both the player and the item.
        interstitialAd.setFullScreenContentCallback(new InterstitialDismissCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failed load clears the reference and does nothing else.
        this.player.interstitialAd = null;
    }
}

/*
 * Reacts to an interstitial's full-screen events for the load callback that created it. On
 * dismissal it clears the player's stored ad and loads the media item that was waiting behind the
 * ad.
 */
package app.player.callbacks;

import com.google.android.gms.ads.FullScreenContentCallback;

import timber.log.Timber;

public final class InterstitialDismissCallback extends FullScreenContentCallback {

    public final InterstitialLoadCallback owner;

    public InterstitialDismissCallback(InterstitialLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        InterstitialLoadCallback outer = this.owner;
        // The reference is cleared before loading, so the player no longer holds the dismissed ad
        // once the next media starts.
        outer.player.interstitialAd = null;
        Timber.d("The ad was dismissed.", new Object[0]);
        // Uses the player and the item captured by the owning load callback.
        outer.player.loadMedia(outer.item);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Timber.d("The ad was shown.", new Object[0]);
    }
}

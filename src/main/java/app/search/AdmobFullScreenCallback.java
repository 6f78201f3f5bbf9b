/*
 * Reacts to a full-screen ad's lifecycle by clearing the adapter's stored rewarded ad; after a
 * dismissal it also asks the handler to reload one.
 */
package app.search;

import com.google.android.gms.ads.AdError;

public final class AdmobFullScreenCallback extends com.google.android.gms.ads.FullScreenContentCallback {

    public AdmobFullScreenCallback(FavouritesAdapter.FavouritesClickHandler handler) {
        this.host = handler;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        FavouritesAdapter.FavouritesClickHandler h = host;
        h.adapter.rewardedAd = null;
        h.reloadFullScreenAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // A failed show clears the slot but, unlike a dismissal, requests no reload.
        host.adapter.rewardedAd = null;
    }

    @Override public final void onAdShowedFullScreenContent() { }

    public final FavouritesAdapter.FavouritesClickHandler host;
}

/** Stand-in for AdMob's InterstitialAdLoadCallback (com.google.android.gms:play-services-ads, not served). */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
        onAdLoaded((Object) ad);
    }

    /** The generic form some callers override; onAdLoaded(InterstitialAd) forwards to it. */
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}

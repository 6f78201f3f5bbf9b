/** Stand-in for AdMob's InterstitialAd (com.google.android.gms:play-services-ads, not served). */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/** Loads nothing: a test passes an instance to loadCallback.onAdLoaded and fires its callback. */
public class InterstitialAd {
    public static InterstitialAdLoadCallback loadCallback;
    public FullScreenContentCallback fullScreenContentCallback;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        loadCallback = callback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
    }
}

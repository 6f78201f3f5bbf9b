/** Stand-in for AdMob's AdListener (com.google.android.gms:play-services-ads, not served). */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}

/** Stand-in for AdMob's LoadAdError (com.google.android.gms:play-services-ads, not served). */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}

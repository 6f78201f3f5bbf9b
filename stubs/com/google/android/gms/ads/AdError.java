/** Stand-in for AdMob's AdError (com.google.android.gms:play-services-ads, not served). */
package com.google.android.gms.ads;

public class AdError {
}

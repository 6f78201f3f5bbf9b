/** Stand-in for AdMob's MediaContent (com.google.android.gms:play-services-ads, not served). */
package com.google.android.gms.ads;

public interface MediaContent {
}

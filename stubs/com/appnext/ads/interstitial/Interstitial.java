/** Stand-in for Appnext's Interstitial (com.appnext.sdk:ads, not served). */
package com.appnext.ads.interstitial;

import android.content.Context;

import com.appnext.core.Ad;

public class Interstitial extends Ad {
    public Interstitial(Context context, String placementId) {
    }
}

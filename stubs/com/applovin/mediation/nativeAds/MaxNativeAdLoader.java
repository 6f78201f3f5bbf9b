/** Stand-in for AppLovin's MaxNativeAdLoader (com.applovin:applovin-sdk). */
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;

/** Loads nothing: a test delivers an ad through the kept listener. */
public class MaxNativeAdLoader {
    public MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
    }

    public void destroy(MaxAd ad) {
    }
}

/** Stand-in for AppLovin's MaxInterstitialAd (com.applovin:applovin-sdk). */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

/** Loads nothing; showAd() does nothing. A test fires the kept listener. */
public class MaxInterstitialAd {
    public MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
    }

    public void showAd() {
    }
}

/** Stand-in for AppLovin's MaxRewardedAd (com.applovin:applovin-sdk). */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxRewardedAdListener;

/** Loads nothing; isReady() answers the ready flag a test sets. A test fires the kept listener. */
public class MaxRewardedAd {
    public boolean ready;
    public MaxRewardedAdListener listener;

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd();
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
    }
}

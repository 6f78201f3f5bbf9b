/** Stand-in for Facebook Audience Network's InterstitialAd (com.facebook.android:audience-network-sdk). */
package com.facebook.ads;

import android.content.Context;

/** Loads and shows nothing; loadAd keeps the config's listener so a test can fire it. */
public class InterstitialAd implements Ad {
    public InterstitialAdListener listener;
    /** The ad made last, so a test reaches its listener. */
    public static InterstitialAd last;

    public InterstitialAd(Context context, String placementId) {
        last = this;
    }

    public InterstitialLoadAdConfig buildLoadAdConfig() {
        return new InterstitialLoadAdConfig();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener;
    }

    public void show() {
    }

    /** Its own builder. */
    public static class InterstitialLoadAdConfig {
        InterstitialAdListener listener;

        public InterstitialLoadAdConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return this;
        }
    }
}

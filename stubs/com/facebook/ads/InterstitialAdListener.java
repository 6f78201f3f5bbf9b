/** Stand-in for Facebook Audience Network's InterstitialAdListener (com.facebook.android:audience-network-sdk). */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}

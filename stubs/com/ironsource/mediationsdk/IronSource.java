/** Stand-in for IronSource/LevelPlay's IronSource (com.ironsource.sdk:mediationsdk, not served). */
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/** Loads and shows nothing; the listeners are kept so a test can fire them. */
public class IronSource {
    public static InterstitialListener interstitialListener;
    public static LevelPlayInterstitialListener levelPlayInterstitialListener;
    public static RewardedVideoListener rewardedVideoListener;
    public static LevelPlayRewardedVideoListener levelPlayRewardedVideoListener;

    public enum AD_UNIT {
        REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER
    }

    /**
     * Nothing is set up, loaded or shown, so no listener is ever called from here; IronSource
     * answers its loads and shows through these listeners.
     */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        levelPlayInterstitialListener = listener;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener listener) {
        levelPlayRewardedVideoListener = listener;
    }

    public static void loadInterstitial() {
    }

    public static void showInterstitial(String placementName) {
    }

    public static void loadRewardedVideo() {
    }

    public static void showRewardedVideo(String placementName) {
    }

    /**
     * The size is ignored.
     */
    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
    }
}

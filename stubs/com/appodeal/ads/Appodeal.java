/** Stand-in for Appodeal's Appodeal (com.appodeal.ads.sdk:core, not served). */
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.initializing.ApdInitializationCallback;

/** Loads and shows nothing; the callbacks are kept so a test can fire them. */
public class Appodeal {
    public static final int INTERSTITIAL = 3;
    public static final int BANNER = 4;
    public static final int REWARDED_VIDEO = 128;
    public static final int BANNER_VIEW = 64;

    public static InterstitialCallbacks interstitialCallbacks;
    public static RewardedVideoCallbacks rewardedVideoCallbacks;
    public static BannerCallbacks bannerCallbacks;
    public static int bannerViewId;

    public static void initialize(Context context, String appKey, int adTypes) {
    }

    /**
     * Never calls the callback, unlike the SDK, which reports when initialization finishes.
     */
    public static void initialize(Context context, String appKey, int adTypes, ApdInitializationCallback callback) {
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        rewardedVideoCallbacks = callbacks;
    }

    public static void setBannerViewId(int viewId) {
        bannerViewId = viewId;
    }

    public static void setBannerCallbacks(BannerCallbacks callbacks) {
        bannerCallbacks = callbacks;
    }

    /**
     * Shows nothing and fires no callbacks, unlike the SDK, which displays the requested ad types.
     */
    public static void show(Activity activity, int adTypes) {
    }

    public static void destroy(int adTypes) {
    }
}

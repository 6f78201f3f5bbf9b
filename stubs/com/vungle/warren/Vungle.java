/** Stand-in for Vungle's Vungle (com.vungle:publisher-sdk-android). */
package com.vungle.warren;

import android.content.Context;

/** Loads and plays nothing; the callbacks are kept so a test can fire them. */
public class Vungle {
    public static LoadAdCallback loadCallback;
    public static PlayAdCallback playCallback;

    public static void init(String appId, Context context, InitCallback callback) {
    }

    public static void loadAd(String placementId, LoadAdCallback callback) {
        loadCallback = callback;
    }

    public static void loadAd(String placementId, AdConfig config, LoadAdCallback callback) {
        loadCallback = callback;
    }

    public static void playAd(String placementId, AdConfig config, PlayAdCallback callback) {
        playCallback = callback;
    }
}

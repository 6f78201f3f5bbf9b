/** Stand-in for Unity Ads' UnityAds (com.unity3d.ads:unity-ads). */
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

/** Loads and shows nothing; the listeners are kept so a test can fire them. */
public class UnityAds {
    public static IUnityAdsLoadListener loadListener;
    public static IUnityAdsShowListener showListener;

    public enum UnityAdsInitializationError {
    }

    public enum UnityAdsLoadError {
    }

    public enum UnityAdsShowError {
    }

    public enum UnityAdsShowCompletionState {
    }

    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        loadListener = listener;
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        showListener = listener;
    }
}

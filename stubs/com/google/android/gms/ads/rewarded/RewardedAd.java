/** Stand-in for AdMob's RewardedAd (com.google.android.gms:play-services-ads, not served). */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/** Loads nothing: a test passes an instance to loadCallback.onAdLoaded and fires its listeners. */
public class RewardedAd {
    public static RewardedAdLoadCallback loadCallback;
    public FullScreenContentCallback fullScreenContentCallback;
    public OnUserEarnedRewardListener rewardListener;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        loadCallback = callback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        rewardListener = listener;
    }
}

/** Stand-in for Appnext's RewardedVideo (com.appnext.sdk:ads, not served). */
package com.appnext.ads.fullscreen;

import android.content.Context;

import com.appnext.core.Ad;
import com.appnext.core.callbacks.OnVideoEnded;

public class RewardedVideo extends Ad {
    public OnVideoEnded onVideoEnded;

    public RewardedVideo(Context context, String placementId) {
    }

    /**
     * Only kept here; nothing calls it, unlike the SDK, which calls it when the video ends.
     */
    public void setOnVideoEndedCallback(OnVideoEnded callback) {
        onVideoEnded = callback;
    }
}

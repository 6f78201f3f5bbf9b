/** Stand-in for AppLovin's MaxNativeAdView (com.applovin:applovin-sdk). */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * An empty FrameLayout here, unlike the SDK's view, which lays out a native ad's assets.
 */
public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context) {
        super(context);
    }
}

/** Stand-in for AdMob's AdLoader (com.google.android.gms:play-services-ads, not served). */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/** Loads nothing: a test delivers an ad through nativeAdListener or fails it through adListener. */
public class AdLoader {
    public NativeAd.OnNativeAdLoadedListener nativeAdListener;
    public AdListener adListener;

    /**
     * Unlike AdMob, which requests an ad and then calls a listener, this loads nothing and calls
     * neither listener.
     */
    public void loadAd(AdRequest request) {
    }

    public static class Builder {
        private final AdLoader loader = new AdLoader();

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            loader.nativeAdListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            loader.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return loader;
        }
    }
}

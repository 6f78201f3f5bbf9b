/*
 * Places AppLovin MAX native ads into a details fragment. Each newly loaded ad view replaces the
 * one in the fragment's native ad container. The previously held ad is destroyed through the
 * fragment's loader, so the fragment keeps only one live native ad. Click and load-failure events
 * are ignored.
 */
package app.home;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public final class NativeAdListener extends MaxNativeAdListener {
    public final DetailsFragment fragment;

    public NativeAdListener(DetailsFragment detailsFragment) {
        this.fragment = detailsFragment;
    }

    @Override // com.applovin.mediation.nativeAds.MaxNativeAdListener
    public final void onNativeAdClicked(MaxAd maxAd) {
    }

    @Override // com.applovin.mediation.nativeAds.MaxNativeAdListener
    public final void onNativeAdLoadFailed(String str, MaxError maxError) {
    }

    @Override // com.applovin.mediation.nativeAds.MaxNativeAdListener
    public final void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
        DetailsFragment detailsFragment = this.fragment;
        MaxAd previousAd = detailsFragment.maxNativeAd;
        // On the first load there is no previous ad, so nothing is destroyed.
        if (previousAd != null) {
            detailsFragment.nativeAdLoader.destroy(previousAd);
        }
        // The new ad is recorded before the view swap, so the next load destroys this one.
        detailsFragment.maxNativeAd = maxAd;
        // The container is cleared first so that it never holds more than the newest ad view.
        detailsFragment.binding.nativeAdContainer.removeAllViews();
        detailsFragment.binding.nativeAdContainer.addView(maxNativeAdView);
    }
}

/*
 * Shows each freshly loaded native ad in the anime details screen and keeps only one at a time.
 * The ad held by the activity is destroyed through the activity's loader, the new ad replaces it,
 * and the container is emptied before the new view is added. Load failures and clicks change
 * nothing, so any ad already shown stays in place.
 */
package app.ui.listeners;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.telsavo.ui.animes.AnimeDetailsActivity;

public final class NativeAdListener extends MaxNativeAdListener {
    public final AnimeDetailsActivity activity;

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd nativeAd) {
        MaxAd maxAd = ((AnimeDetailsActivity) activity).nativeAd;
        if (maxAd != null) {
            ((AnimeDetailsActivity) activity).nativeAdLoader.destroy(maxAd);
        }
        ((AnimeDetailsActivity) activity).nativeAd = nativeAd;
        ((AnimeDetailsActivity) activity).binding.adContainer.removeAllViews();
        ((AnimeDetailsActivity) activity).binding.adContainer.addView(nativeAdView);
    }

    @Override
    public final void onNativeAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public final void onNativeAdClicked(MaxAd nativeAd) {
    }

    public NativeAdListener(AnimeDetailsActivity animeDetailsActivity) {
        this.activity = animeDetailsActivity;
    }
}

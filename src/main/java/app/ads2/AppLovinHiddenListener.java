/*
 * Starts a movie through AppConfigsAlt.playMovie when an AppLovin interstitial is dismissed, then
 * preloads the next interstitial; other events do nothing.
 */
package app.ads2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import media.MediaItem2;

public final class AppLovinHiddenListener implements MaxAdListener {


    public final MediaItem2 movie;
    public final AppConfigsAlt.MovieViewHolder holder;

    public AppLovinHiddenListener(AppConfigsAlt.MovieViewHolder holder, MediaItem2 movie) {
        this.holder = holder;
        this.movie=movie;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // The reload uses the adapter's maxInterstitialAd, which exists only after a bind ran the
        // AppLovin branch.
        AppConfigsAlt.playMovie(holder.owner,movie);
        holder.owner.maxInterstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }
}

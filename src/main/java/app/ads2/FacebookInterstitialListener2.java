/*
 * Drives a Facebook Audience Network interstitial for the player's movie list. The ad is shown
 * from onAdLoaded, so loading and display happen back to back, and dismissing it starts the held
 * movie through the adapter. Errors, clicks, impressions and display events are ignored.
 */
package app.ads2;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import media.MediaItem2;

public final class FacebookInterstitialListener2 implements InterstitialAdListener {
    public final PlayerMoviesAdapter adapter;
    public final InterstitialAd interstitialAd;
    public final MediaItem2 movie;

    public FacebookInterstitialListener2(PlayerMoviesAdapter adapter,
                                         InterstitialAd ad,
                                         MediaItem2 movie) {
        this.adapter = adapter;
        this.interstitialAd = ad;
        this.movie = movie;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Playback waits for the dismissal, not for the display event.
        adapter.playMovie(movie);
    }
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows the ad object given at construction rather than the callback's argument.
        interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

}

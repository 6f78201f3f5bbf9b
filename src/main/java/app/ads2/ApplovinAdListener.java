/*
 * AppLovin MAX interstitial listener for one movie row. When the ad is hidden, it plays the movie
 * and loads the next interstitial; all other events are ignored.
 */
package app.ads2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import media.MediaItem2;

public final class ApplovinAdListener implements MaxAdListener {

    public final PlayerMoviesAdapter.MovieViewHolder parent;
    public final MediaItem2 item;

    public ApplovinAdListener(PlayerMoviesAdapter.MovieViewHolder parent, MediaItem2 item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

        // `this$0` is the enclosing adapter of the view holder, so playback runs through that
        // adapter.
        parent.this$0.playMovie(item);

        // The interstitial is reloaded right after playback starts, so an ad is ready for the next
        // click.
        parent.this$0.maxInterstitial.loadAd();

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

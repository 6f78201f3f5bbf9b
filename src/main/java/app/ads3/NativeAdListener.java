/*
 * Places a freshly loaded AppLovin MAX native ad into the details screen that requested it. The
 * listener is built with the loader, the activity and bindings for four screen types. When an ad
 * loads, it picks a container based on the activity's runtime class and swaps the ad view in. Only
 * the binding that matches the activity is read, and the other three are never touched. Load
 * failures and clicks are ignored.
 */
package app.ads3;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.AnimeDetailsPanel;
import databinding.MovieDetailsBinding;
import bindings.SerieDetailsBinding;
import app.databinding.StreamingDetailsPanel;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import com.telsavo.ui.streaming.StreamingetailsActivity;

public final class NativeAdListener extends MaxNativeAdListener {
    /**
     * The loader is kept only so that the ad delivered to onNativeAdLoaded can be passed to its
     * destroy method.
     */
    public final MaxNativeAdLoader loader;
    public final Activity activity;
    public final MovieDetailsBinding movieBinding;
    public final SerieDetailsBinding serieBinding;
    public final AnimeDetailsPanel animeBinding;
    public final StreamingDetailsPanel streamingBinding;

    public NativeAdListener(MaxNativeAdLoader loader, AppCompatActivity activity, MovieDetailsBinding movieBinding, SerieDetailsBinding serieBinding, AnimeDetailsPanel animeBinding, StreamingDetailsPanel streamingBinding) {
        this.loader = loader;
        this.activity = activity;
        this.movieBinding = movieBinding;
        this.serieBinding = serieBinding;
        this.animeBinding = animeBinding;
        this.streamingBinding = streamingBinding;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        if(ad != null){
            // When a MaxAd arrives, it goes to loader.destroy before the view is placed; a null ad
            // skips this step.
            loader.destroy(ad);
        }
        // The four checks use the activity's concrete class, so a subclass of one of these
        // activities still selects that branch.
        boolean isMovie = activity instanceof MovieDetailsActivity;
        boolean isSerie = activity instanceof SerieDetailsActivity;
        boolean isAnime = activity instanceof AnimeDetailsActivity;
        boolean isStreaming = activity instanceof StreamingetailsActivity;

        // The branches are tested in this order and at most one runs, so an activity of any other
        // type gets no ad view. removeAllViews before addView leaves the chosen container holding
        // just this ad, replacing any earlier one.
        if(isMovie){
            movieBinding.nativeAdContainer.removeAllViews();
            movieBinding.nativeAdContainer.addView(nativeAdView);
        }else if(isSerie){
            serieBinding.nativeAdContainer.removeAllViews();
            serieBinding.nativeAdContainer.addView(nativeAdView);
        }else if(isAnime){
            animeBinding.nativeAdContainer.removeAllViews();
            animeBinding.nativeAdContainer.addView(nativeAdView);
        }else if(isStreaming){
            streamingBinding.nativeAdContainer.removeAllViews();
            streamingBinding.nativeAdContainer.addView(nativeAdView);
        }
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onNativeAdClicked(final MaxAd ad) {

    }
}

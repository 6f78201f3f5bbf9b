/*
 * Ties an ironSource LevelPlay interstitial to an episode row. Once the ad is ready, it is shown
 * at the configured placement. Closing it resumes the chosen episode through the row holder's
 * playEpisode, with the stored position and context. Load and show failures are ignored, so the
 * episode starts only after a close.
 */
package app.ads2;

import android.content.Context;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import series.Episode;

public final class IronSourceInterstitialListener2 implements LevelPlayInterstitialListener {
    public final EpisodeAdapter2.ModelHolder holder;
    public final Episode episode;
    public final int position;
    public final Context context;

    public IronSourceInterstitialListener2(int position, Context context, Episode episode, EpisodeAdapter2.ModelHolder holder) {
        this.holder = holder;
        this.episode = episode;
        this.position = position;
        this.context = context;
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
        this.holder.playEpisode(this.episode, this.position, this.context);
    }

    @Override
    public void onAdOpened(AdInfo adInfo) {
    }

    @Override
    public void onAdReady(AdInfo adInfo) {
        // Reaches the config through the holder's adapter, the same AdConfigHolder the adapter
        // used to initialize ironSource.
        IronSource.showInterstitial(this.holder.getAdapter().configProvider.getConfig().getIronSourcePlacement());
    }

    @Override
    public void onAdShowFailed(IronSourceError error, AdInfo adInfo) {
    }

    @Override
    public void onAdClicked(AdInfo adInfo) {
    }

    @Override
    public void onAdLoadFailed(IronSourceError error) {
    }

    @Override
    public void onAdShowSucceeded(AdInfo adInfo) {
    }
}

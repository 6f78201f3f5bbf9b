/*
 * Shows an IronSource LevelPlay interstitial once it is ready and plays the episode when it
 * closes. The placement name comes from the ad settings held by the episode adapter. Load and show
 * failures do nothing.
 */
package app.adapters;

import android.content.Context;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import app.ads2.EpisodeAdapter;
import series.Episode;

/** IronSource ad of the player's episode strip: shown when ready, the episode plays when it closes. */
public final class IronSourceRewardListener implements LevelPlayInterstitialListener {
    public final int position;
    public final Context context;
    public final Episode episode;
    public final EpisodeAdapter.EpisodeHolder holder;

    public IronSourceRewardListener(int position, Context context, Episode episode, EpisodeAdapter.EpisodeHolder holder) {
        this.position = position;
        this.context = context;
        this.episode = episode;
        this.holder = holder;
    }

    @Override
    public void onAdReady(AdInfo adInfo) {
        // The placement is read from the adapter's settings each time an ad becomes ready, so a
        // settings change takes effect on the next ad.
        IronSource.showInterstitial(holder.adapter.adConfig.getSettings().getIronsourceInterstitialPlacement());
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
        // The episode starts only from the close event, which follows a shown ad.
        holder.playEpisode(episode, position, context);
    }

    @Override
    public void onAdLoadFailed(IronSourceError error) {
    }

    @Override
    public void onAdOpened(AdInfo adInfo) {
    }

    @Override
    public void onAdShowSucceeded(AdInfo adInfo) {
    }

    @Override
    public void onAdShowFailed(IronSourceError error, AdInfo adInfo) {
    }

    @Override
    public void onAdClicked(AdInfo adInfo) {
    }
}

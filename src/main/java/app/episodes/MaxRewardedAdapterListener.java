/*
 * Acts on an AppLovin MAX rewarded ad only when its video completes. The adapter's ad is loaded
 * again, then the episode row either plays the episode or starts its download, as the direct flag
 * chooses. Every other ad event is ignored, so a failed load or display starts neither.
 */
package app.episodes;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import series.Episode;

public final class MaxRewardedAdapterListener implements MaxRewardedAdListener {
    public final EpisodeAdapter.EpisodeViewHolder holder;
    public final boolean direct;
    public final Episode episode;
    public final int position;

    public MaxRewardedAdapterListener(EpisodeAdapter.EpisodeViewHolder holder, boolean direct, Episode episode, int position) {
        this.holder = holder;
        this.direct = direct;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
    }

    @Override
    public final void onAdLoadFailed(String s, MaxError maxError) {
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError maxError) {
    }

    @Override
    public final void onRewardedVideoStarted(MaxAd ad) {
    }

    @Override
    public final void onRewardedVideoCompleted(MaxAd ad) {
        // The reload comes first on each completion, before the episode is played or downloaded.
        holder.adapter.applovinAd.loadAd();
        if (direct) {
            // True plays at the stored position; false hands the episode to the adapter's static
            // download starter instead.
            holder.playEpisode(episode, position);
        } else {
            EpisodeAdapter.startDownload(holder.adapter, episode);
        }
    }

    @Override
    public final void onUserRewarded(MaxAd ad, MaxReward maxReward) {
    }
}

/*
 * Bridges IronSource LevelPlay rewarded-video events to one episode row. When the user earns the
 * reward, it plays the episode if the rewarded flag is set; otherwise it starts the episode
 * download through the row's adapter. It then asks IronSource to load another rewarded video. All
 * other events are ignored.
 */
package app.episodes;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

import series.Episode;

public final class IronSourceRewardCallback implements LevelPlayRewardedVideoListener {
    public final EpisodeAdapter.EpisodeViewHolder holder;
    public final boolean rewarded;
    public final Episode item;
    public final int position;

    @Override
    public final void onAdAvailable(AdInfo adInfo) {
    }

    @Override
    public final void onAdUnavailable() {
    }

    @Override
    public final void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
    }

    @Override
    public final void onAdOpened(AdInfo adInfo) {
    }

    @Override
    public final void onAdRewarded(Placement placement, AdInfo adInfo) {
        if (this.rewarded) {
            this.holder.playEpisode(this.item, this.position);
        } else {
            EpisodeAdapter.startDownload(this.holder.adapter, this.item);
        }
        // The reload happens only after a reward, so an ad that is shown or closed without a
        // reward does not start a new load from this listener.
        IronSource.loadRewardedVideo();
    }

    @Override
    public final void onAdClosed(AdInfo adInfo) {
    }

    @Override
    public final void onAdClicked(Placement placement, AdInfo adInfo) {
    }

    public IronSourceRewardCallback(EpisodeAdapter.EpisodeViewHolder holder, boolean rewarded, Episode item, int position) {
        super();
        this.holder = holder;
        this.rewarded = rewarded;
        this.item = item;
        this.position = position;
    }
}

/*
 * Continues an episode load for a details handler after an AppLovin MAX rewarded video finishes.
 * Only the video-completed event calls loadEpisode with the captured episode; every other event,
 * onUserRewarded included, is ignored.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import app.episodes.Episode3;

public final class RewardedAdCompletionListener implements MaxRewardedAdListener {
    public final DownloadQueue.DetailsHandler owner;
    public final Episode3 item;

    public RewardedAdCompletionListener(DownloadQueue.DetailsHandler owner, Episode3 item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onRewardedVideoCompleted(MaxAd ad) {
        // The load is tied to completion rather than to the reward callback, so an ad that is
        // closed or fails to display never loads the episode through this listener.
        owner.loadEpisode(item);
    }

    @Override
    public final void onRewardedVideoStarted(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
    }

    @Override
    public final void onUserRewarded(MaxAd ad, MaxReward reward) {
    }
}

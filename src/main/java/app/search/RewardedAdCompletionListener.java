/*
 * AppLovin MAX rewarded listener that acts only when a rewarded video completes. It runs the
 * holder's reward action chosen by mode, then loads the next ad on the adapter's shared
 * maxRewardedAd. Every other callback, including onUserRewarded, does nothing.
 */
package app.search;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import media.MediaItem2;

public final class RewardedAdCompletionListener implements MaxRewardedAdListener {
    public final FavouritesAdapter.FavouritesClickHandler holder;
    public final String mode; // "0", "1" or "2"
    public final MediaItem2 video;

    public RewardedAdCompletionListener(MediaItem2 video,
                                        FavouritesAdapter.FavouritesClickHandler holder,
                                        String mode) {
        this.holder = holder;
        this.mode = mode;
        this.video = video;
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {}

    @Override
    public final void onAdDisplayed(MaxAd ad) {}

    @Override
    public final void onAdClicked(MaxAd ad) {}

    @Override
    public final void onAdHidden(MaxAd ad) {}

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {}

    /**
     * The reward is granted in onRewardedVideoCompleted, not here, so a reward reported without
     * that completion callback grants nothing.
     */
    @Override
    public final void onUserRewarded(MaxAd ad, MaxReward reward) {}

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {}

    @Override
    public final void onRewardedVideoStarted(MaxAd ad) {}

    @Override
    public final void onRewardedVideoCompleted(MaxAd ad) {
        // Determine which reward action to perform
        if ("0".equals(mode)) {
            holder.rewardAction0(video);
        } else if ("1".equals(mode)) {
            holder.rewardAction1(video);
        } else if ("2".equals(mode)) {
            holder.rewardAction2(video);
        }

        // Load the next rewarded ad
        holder.adapter.maxRewardedAd.loadAd();
    }
}

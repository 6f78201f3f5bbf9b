package app.cast.ui;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import media.AnimeModel;

/**
 * AppLovin MAX rewarded-ad listener bound to one ConfirmHandler and one AnimeModel. Only the
 * video-completed callback acts: it grants the reward and starts loading the next ad.
 * onUserRewarded and every other callback are empty.
 */
public final class MaxRewardedAdListener2 implements MaxRewardedAdListener {
    public final EmbedPlayerHost.ConfirmHandler owner;
    public final AnimeModel target;

    public MaxRewardedAdListener2(EmbedPlayerHost.ConfirmHandler owner, AnimeModel target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        // The reward is granted on video completion, not in onUserRewarded, for the title captured
        // at construction.
        this.owner.grantReward(this.target);
        // Reloads the host's shared rewarded ad right away, so another ad is being fetched for the
        // next request.
        this.owner.host.maxRewardedAd.loadAd();
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
    }
}

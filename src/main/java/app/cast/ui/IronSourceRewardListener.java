package app.cast.ui;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import media.AnimeModel;

/**
 * IronSource rewarded-video listener bound to one ConfirmHandler and one AnimeModel. Every
 * callback except the reward one is empty. When the user earns the reward, the handler grants it
 * for the captured title.
 */
public final class IronSourceRewardListener implements RewardedVideoListener {
    public final EmbedPlayerHost.ConfirmHandler owner;
    public final AnimeModel target;

    public IronSourceRewardListener(EmbedPlayerHost.ConfirmHandler owner, AnimeModel target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError error) {
    }

    @Override
    public void onRewardedVideoAdStarted() {
    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {
    }

    @Override
    public void onRewardedVideoAdEnded() {
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        // The reward goes to the AnimeModel captured at construction, so each ad showing needs a
        // listener built for the title being unlocked.
        this.owner.grantReward(this.target);
    }
}

/*
 * Grants a reward through the handler when an ironSource rewarded video reports that the user was
 * rewarded. Every other callback, including show failures and closes, does nothing. The kind of
 * reward comes from the rewardType string fixed at construction.
 */
package app.search;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import media.MediaItem2;

public final class RewardedVideoAdapter implements RewardedVideoListener {

    public RewardedVideoAdapter(MediaItem2 data, FavouritesAdapter.FavouritesClickHandler handler, String rewardType) {
        this.host = handler; this.rewardType = rewardType; this.data = data;
    }

    @Override public final void onRewardedVideoAvailabilityChanged(boolean what) { }
    @Override public final void onRewardedVideoAdOpened() { }
    @Override public final void onRewardedVideoAdStarted() { }
    @Override public final void onRewardedVideoAdEnded() { }

    @Override
    public final void onRewardedVideoAdRewarded(Placement place) {
        String rt = rewardType; MediaItem2 item = data; FavouritesAdapter.FavouritesClickHandler h = host;
        // "0" maps to the video reward, "1" to the interstitial and "2" to the banner; other
        // values, null included, grant nothing. The placement argument is ignored.
        if ("0".equals(rt)) h.grantRewardVideo(item);
        else if ("1".equals(rt)) h.grantRewardInterstitial(item);
        else if ("2".equals(rt)) h.grantRewardBanner(item);
    }

    @Override public final void onRewardedVideoAdShowFailed(IronSourceError err) { }
    @Override public final void onRewardedVideoAdClicked(Placement place) { }
    @Override public final void onRewardedVideoAdClosed() { }

    public final FavouritesAdapter.FavouritesClickHandler host;
    public final String rewardType;
    public final MediaItem2 data;
}

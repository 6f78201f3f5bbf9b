/*
 * Grants a reward through the handler once an Appodeal rewarded video finishes, and does nothing
 * for every other callback. The kind of reward is picked from the rewardType string given at
 * construction.
 */
package app.search;

import com.appodeal.ads.RewardedVideoCallbacks;

import media.MediaItem2;

public final class AppodealRewardCallback implements RewardedVideoCallbacks {

    public AppodealRewardCallback(MediaItem2 data, FavouritesAdapter.FavouritesClickHandler handler, String rewardType) {
        this.host = handler; this.rewardType = rewardType; this.data = data;
    }

    @Override public final void onRewardedVideoLoaded(boolean isPrecache) { }
    @Override public final void onRewardedVideoFailedToLoad() { }

    @Override
    public final void onRewardedVideoShown() { }

    @Override public final void onRewardedVideoShowFailed() { }
    @Override public final void onRewardedVideoClicked() { }
    @Override public final void onRewardedVideoExpired() { }
    @Override public final void onRewardedVideoClosed(boolean finished) { }

    @Override
    public final void onRewardedVideoFinished(double amount, String rewardName) {
        String rt = rewardType; MediaItem2 item = data; FavouritesAdapter.FavouritesClickHandler h = host;
        // "0" grants the video reward, "1" the interstitial one and "2" the banner one; any other
        // value, null included, grants nothing. The amount and reward name sent by the network are
        // ignored.
        if ("0".equals(rt)) h.grantRewardVideo(item);
        else if ("1".equals(rt)) h.grantRewardInterstitial(item);
        else if ("2".equals(rt)) h.grantRewardBanner(item);
    }

    public final FavouritesAdapter.FavouritesClickHandler host;
    public final String rewardType;
    public final MediaItem2 data;
}

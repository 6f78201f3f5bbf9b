/*
 * When an Appnext rewarded video closes, it requests the next ad and then runs the holder's reward
 * action chosen by mode.
 */
package app.search;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.core.callbacks.OnAdClosed;

import media.MediaItem2;

public final class RewardedAdClosedListener implements OnAdClosed {
    public final FavouritesAdapter.FavouritesClickHandler holder;
    public final RewardedVideo rewardedVideo;
    public final String mode; // "0", "1" or "2"
    public final MediaItem2 video;

    public RewardedAdClosedListener(FavouritesAdapter.FavouritesClickHandler holder,
                                    RewardedVideo rewardedVideo,
                                    String mode,
                                    MediaItem2 video) {
        this.holder = holder;
        this.rewardedVideo = rewardedVideo;
        this.mode = mode;
        this.video = video;
    }

    @Override
    public final void onAdClosed() {
        // Load the next rewarded ad
        rewardedVideo.loadAd();

        // Perform the reward action based on mode
        if ("0".equals(mode)) {
            holder.rewardAction0(video);
        } else if ("1".equals(mode)) {
            holder.rewardAction1(video);
        } else if ("2".equals(mode)) {
            holder.rewardAction2(video);
        }
    }
}

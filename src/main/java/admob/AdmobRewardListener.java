/*
 * Unlocks a favourites title once the user earns an AdMob reward. The title goes to the handler's
 * grant method that matches the stored reward type string.
 */
package admob;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import app.search.FavouritesAdapter;
import media.MediaItem2;

/** AdMob rewarded ad of a favourites row (DialogActionClickListener2 kind 3): the earned reward unlocks the title. */
public final class AdmobRewardListener implements OnUserEarnedRewardListener {
    public final FavouritesAdapter.FavouritesClickHandler handler;
    public final String rewardType;
    public final MediaItem2 media;

    public AdmobRewardListener(FavouritesAdapter.FavouritesClickHandler handler, String rewardType, MediaItem2 media) {
        this.handler = handler;
        this.rewardType = rewardType;
        this.media = media;
    }

    @Override
    public void onUserEarnedReward(RewardItem item) {
        // "0" grants the video reward, "1" the interstitial and "2" the banner; any other value,
        // null included, grants nothing. The RewardItem itself is not read.
        if ("0".equals(rewardType)) {
            handler.grantRewardVideo(media);
        } else if ("1".equals(rewardType)) {
            handler.grantRewardInterstitial(media);
        } else if ("2".equals(rewardType)) {
            handler.grantRewardBanner(media);
        }
    }
}

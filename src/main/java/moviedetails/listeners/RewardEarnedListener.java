/*
 * When the user earns the reward from a Google Mobile Ads rewarded ad, carries out the action that
 * was put off for the ad. Depending on the flag given at construction, it either plays the media
 * or opens its downloads dialog.
 */
package moviedetails.listeners;

import com.telsavo.ui.moviedetails.MovieDetailsActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import media.MediaItem2;

public final class RewardEarnedListener implements OnUserEarnedRewardListener
{
    public final MovieDetailsActivity activity;
    /**
     * True plays the media after the reward; false opens the downloads dialog instead.
     */
    public final boolean shouldPlay;
    public final MediaItem2 media;
    
    public RewardEarnedListener(final MovieDetailsActivity activity, final boolean shouldPlay, final MediaItem2 media) {
        this.activity = activity;
        this.shouldPlay = shouldPlay;
        this.media = media;
    }
    
    @Override
    public final void onUserEarnedReward(final RewardItem rewardItem) {
        final int requestCode = MovieDetailsActivity.REQUEST_CODE;
        if (this.shouldPlay) {
            this.activity.play(this.media);
        }
        else {
            this.activity.showDownloadsDialog(this.media);
        }
    }
}

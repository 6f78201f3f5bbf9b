/*
 * Resumes the episode action a Google Mobile Ads reward was gating once the user earns it; the
 * reward's type and amount are not read.
 */
package app.ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import app.episodes.Episode3;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final EpisodeAdapter.EpisodeViewHolder handler;
    public final String type;

    public final Episode3 item;
    public final int season;

    public RewardEarnedListener(int season, Episode3 episodeItem, EpisodeAdapter.EpisodeViewHolder handler, String type) {
        this.handler = handler;
        this.type = type;

        this.item = episodeItem;
        this.season = season;
    }

    @Override // com.google.android.gms.ads.OnUserEarnedRewardListener
    public final void onUserEarnedReward(RewardItem rewardItem) {
        EpisodeAdapter.EpisodeViewHolder episodeViewHolder = this.handler;
        Episode3 episodeItem = this.item;

        episodeViewHolder.getClass();
        // A type of exactly "serie" opens the episode with its season through onItemClick; any
        // other value loads its links instead, and a null type throws NullPointerException.
        if (this.type.equals("serie")) {
            episodeViewHolder.onItemClick(episodeItem, this.season);
        } else {
            episodeViewHolder.loadLinks(episodeItem);
        }
    }
}

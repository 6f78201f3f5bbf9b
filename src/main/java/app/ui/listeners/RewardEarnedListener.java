/*
 * After a rewarded ad grants its reward, carries out what the user asked for. A kind of 0 treats
 * holder as a streaming source row and any other kind as an episode row. The rewarded flag then
 * chooses between playing the episode at position and downloading it through the holder's adapter.
 */
package app.ui.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import series.Episode;
import app.episodes.EpisodeAdapter;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    /**
     * True means play after the reward and false means download; the reward item itself is not
     * read.
     */
    public final boolean rewarded;
    public final Episode request;
    public final int position;

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        switch (this.kind) {
            case 0:
                StreamingSourceAdapter.StreamingSourceHolder streamingSourceHolder = (StreamingSourceAdapter.StreamingSourceHolder) this.holder;
                if (this.rewarded) {
                    streamingSourceHolder.playStream(this.request, this.position);
                    break;
                }
                StreamingSourceAdapter.startDownload(streamingSourceHolder.outer, this.request);
                break;
            default:
                EpisodeAdapter.EpisodeViewHolder episodeViewHolder = (EpisodeAdapter.EpisodeViewHolder) this.holder;
                if (this.rewarded) {
                    int n = EpisodeAdapter.EpisodeViewHolder.VIEW_TYPE;
                    episodeViewHolder.playEpisode(this.request, this.position);
                    break;
                }
                EpisodeAdapter.startDownload(episodeViewHolder.outer, this.request);
                break;
        }
    }

    /**
     * kind comes last among the arguments and must match the holder's class, or the cast throws
     * ClassCastException.
     */
    public RewardEarnedListener(RecyclerView.ViewHolder viewHolder, boolean rewarded, Episode episode, int n, int kind) {
        this.kind = kind;
        this.holder = viewHolder;
        this.rewarded = rewarded;
        this.request = episode;
        this.position = n;
    }
}

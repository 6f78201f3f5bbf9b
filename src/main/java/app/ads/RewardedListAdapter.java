package app.ads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.rewarded.RewardedAd;

/** A list whose cards unlock their item with an AdMob rewarded ad, as the ad callback sees it. */
public abstract class RewardedListAdapter extends RecyclerView.Adapter {

    public RewardedAd rewardedAd;

    /** A card of such a list (the genre episodes' card, EpisodeAdapter): after the ad it loads the next one. */
    public abstract static class RewardedItemHolder extends RecyclerView.ViewHolder {

        public EpisodeAdapter adapter;

        protected RewardedItemHolder(View itemView) {
            super(itemView);
        }

        public abstract void loadRewardedAd();
    }
}

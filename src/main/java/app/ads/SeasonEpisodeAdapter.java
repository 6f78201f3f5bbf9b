package app.ads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.episodes.Episode3;

/** The latest-episodes row as the ad callbacks of its episode cards see it. */
public final class SeasonEpisodeAdapter {

    private SeasonEpisodeAdapter() {
    }

    /** An episode card waiting for an ad to end. */
    public abstract static class EpisodeHolder extends RecyclerView.ViewHolder {

        public DownloadQueue outer;

        protected EpisodeHolder(View itemView) {
            super(itemView);
        }

        /** The rewarded ad was closed: a new one is loaded for the next episode. */
        public abstract void onAdClosed();

        /** The interstitial before the episode was dismissed: the episode plays. */
        public abstract void onEpisodeReady(Episode3 episode);
    }
}

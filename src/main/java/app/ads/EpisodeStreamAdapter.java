package app.ads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.episodes.Episode3;

/**
 * The episode cards as the quality and web-ad callbacks see them: {@link EpisodeViewHolder} and
 * {@link EpisodeStreamHolder} are cards of the genre episodes list ({@link EpisodeAdapter}),
 * {@link StreamViewHolder} a card of the latest episodes row ({@link EpisodeListAdapter}).
 */
public final class EpisodeStreamAdapter {

    private EpisodeStreamAdapter() {
    }

    public abstract static class EpisodeViewHolder extends RewardedListAdapter.RewardedItemHolder {

        public EpisodeAdapter outer, owner;

        protected EpisodeViewHolder(View itemView) {
            super(itemView);
        }

        protected void link(EpisodeAdapter adapter) {
            this.outer = this.adapter = this.owner = adapter;
        }

        /** Plays a resolved link of the episode. */
        public static void startStreaming(EpisodeViewHolder holder, Episode3 episode, String url) {
            EpisodeAdapter.EpisodeViewHolder.startPlayer((EpisodeAdapter.EpisodeViewHolder) holder, episode, url);
        }
    }

    public abstract static class EpisodeStreamHolder extends EpisodeViewHolder {

        protected EpisodeStreamHolder(View itemView) {
            super(itemView);
        }

        public abstract void playDirectly(int position, Episode3 model, String episodeUrl);
    }

    public abstract static class StreamViewHolder extends RecyclerView.ViewHolder {

        public EpisodeListAdapter outer, host, adapter, owner;

        protected StreamViewHolder(View itemView) {
            super(itemView);
        }

        protected void link(EpisodeListAdapter adapter) {
            this.outer = this.host = this.adapter = this.owner = adapter;
        }

        public abstract void loadSources(Episode3 episode, int position);
    }
}

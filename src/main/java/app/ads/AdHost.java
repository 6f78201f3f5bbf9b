package app.ads;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.framework.CastSession;

import app.episodes.Episode3;

/**
 * A latest-episodes row as the cast-queue menu and the reward callbacks see it; its card is
 * {@link AdHolder}.
 */
public abstract class AdHost extends RecyclerView.Adapter {

    public Context context;
    public config.AdConfigHolder settings;

    /** Card of one latest episode, with the row it belongs to under every name the callbacks use. */
    public abstract static class AdHolder extends EpisodeStreamAdapter.StreamViewHolder {

        public static final int viewType = 0;

        protected AdHolder(View itemView) {
            super(itemView);
        }

        /** Plays the url of the episode in the app's player. */
        public abstract void playEpisode(int position, Episode3 episode, String url);

        /** After a rewarded ad: loads the servers of the unlocked episode. */
        public abstract void playAfterReward(Episode3 episode, int position);

        /** A stream picked in the server dialog: plays it. */
        public void onStreamSelected(int position, Episode3 episode, String url) {
            playEpisode(position, episode, url);
        }

        public static void castStream(AdHolder holder, Episode3 episode, CastSession session, String url) {
            EpisodeListAdapter.EpisodeViewHolder.addToCastQueue((EpisodeListAdapter.EpisodeViewHolder) holder, episode, session, url);
        }
    }
}

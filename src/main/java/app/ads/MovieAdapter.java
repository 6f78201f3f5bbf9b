package app.ads;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.framework.CastSession;

import app.episode.Episode2;
import config.AdConfigHolder;
import media.MediaItem2;

/**
 * The featured slider as the player-choice listeners see it; its page is {@link MovieViewHolder}.
 */
public abstract class MovieAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public Context context;
    public AdConfigHolder remoteConfig;

    /** A page of the slider: plays, casts or resolves a stream of its title. */
    public abstract static class MovieViewHolder extends RecyclerView.ViewHolder {

        public DownloadController this$0;

        protected MovieViewHolder(View itemView) {
            super(itemView);
        }

        /** Plays a link of the title in the app's player. */
        public abstract void playLink(MediaItem2 movie, String url);

        /** Resolves a hosted stream of the title, then plays it. */
        public abstract void resolveStream(MediaItem2 movie, int index, Episode2 stream);

        public abstract void startCast(MediaItem2 movie, CastSession session, String url);

        public void startPlayer(int index, MediaItem2 movie, String url) {
            playLink(movie, url);
        }

        public static void playWithQuality(MovieViewHolder holder, MediaItem2 movie, String url, String label, int quality) {
            holder.playLink(movie, url);
        }

        /** A callback of a page, after a choice of quality. */
        public abstract static class MovieHostCallback {
            public final MovieViewHolder this$1;

            protected MovieHostCallback(MovieViewHolder holder) {
                this.this$1 = holder;
            }
        }
    }
}

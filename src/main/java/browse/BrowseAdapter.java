package browse;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import config.AdConfigHolder;
import media.MediaItem2;

/** A list of titles as the link pickers see it: its rows play or cast a picked stream. */
public abstract class BrowseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public Context context;
    public AdConfigHolder settings;

    /** A row of the list. */
    public abstract static class BrowseViewHolder extends RecyclerView.ViewHolder {

        public BrowseAdapter<?> this$0;

        protected BrowseViewHolder(android.view.View itemView) {
            super(itemView);
        }

        /** Sends a stream of the title to the connected Cast device. */
        public abstract void startCast(MediaItem2 movie, String url);

        /** Plays a stream of the title in the app's player. */
        public abstract void startPlayer(MediaItem2 movie, String url, String tmdbId);

        /** A callback of a row, after a choice of quality. */
        public abstract static class BrowseHostCallback {
            public final BrowseViewHolder this$1;

            protected BrowseHostCallback(BrowseViewHolder holder) {
                this.this$1 = holder;
            }
        }
    }
}

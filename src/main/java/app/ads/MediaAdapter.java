package app.ads;

import android.content.Context;
import android.view.View;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;

/**
 * A paged episode list as the cast-queue menu and the player callbacks see it; its card is
 * {@link ViewHolder}.
 */
public abstract class MediaAdapter extends PagedListAdapter {

    public Context context;

    protected MediaAdapter(DiffUtil.ItemCallback callback) {
        super(callback);
    }

    /** Card of one episode. */
    public abstract static class ViewHolder extends EpisodeStreamAdapter.EpisodeStreamHolder {

        protected ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** Row kinds of the list. */
    public static final class MediaViewHolder {
        public static final int VIEW_TYPE = 0;

        private MediaViewHolder() {
        }
    }
}

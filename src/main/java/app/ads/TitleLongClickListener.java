/*
 * Shows an item's text in a short toast on a long press, for rows of either of two adapters.
 */
package app.ads;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import media.MediaItem2;

public final class TitleLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final RecyclerView.ViewHolder holder;
    public final MediaItem2 movie;

    public TitleLongClickListener(RecyclerView.ViewHolder holder, MediaItem2 movie, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.movie = movie;
    }

    @Override
    public final boolean onLongClick(View v) {
        // mode picks the holder cast and the text: 0 treats the holder as a
        // MovieListAdapter2.MovieViewHolder and shows getName, and any other value treats it as a
        // MediaListAdapter.MediaViewHolder and shows getTitle; a mismatched holder throws
        // ClassCastException.
        switch (mode) {
            case 0:
                Toast.makeText(((MovieListAdapter2.MovieViewHolder)holder).adapter.context, ""+movie.getName(), Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(((MediaListAdapter.MediaViewHolder)holder).adapter.context, ""+movie.getTitle(), Toast.LENGTH_SHORT).show();
                break;
        }
        return false;
    }
}

/*
 * Long-click handler that shows the item's title in a short toast, taking the context from
 * whichever adapter owns the holder.
 */
package app.ads;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import media.MediaItem2;

public final class ItemLongClickListener implements View.OnLongClickListener {
    /**
     * 0 casts the holder to ChosenItemViewHolder and any other value to
     * MediaListAdapter.MediaViewHolder; a holder of the wrong kind throws ClassCastException.
     */
    public final int type;
    public final RecyclerView.ViewHolder holder;
    public final MediaItem2 movie;

    @Override
    public final boolean onLongClick(View view) {
        switch (this.type) {
            case 0: {
                // Concatenating with an empty string turns a null title into the text "null"
                // instead of throwing.
                String movieName = "" + movie.getTitle();
                Toast.makeText(((ChosenItemsAdapter.ChosenItemViewHolder) holder).adapter.context, movieName, Toast.LENGTH_SHORT).show();
                // Returning false marks the long click as not consumed by this listener.
                return false;
            }
            default: {
                String movieName = "" + movie.getTitle();
                Toast.makeText(((MediaListAdapter.MediaViewHolder) holder).adapter.context, movieName, Toast.LENGTH_SHORT).show();
                return false;
            }
        }
    }

    public ItemLongClickListener(RecyclerView.ViewHolder holder, MediaItem2 movie, int type) {
        this.type = type;

        this.holder = holder;
        this.movie = movie;
    }
}

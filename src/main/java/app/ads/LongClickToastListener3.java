/*
 * Long-press handler that shows a short toast about a media item. Kind 0 shows the title using the
 * pressed view's context, kind 1 shows the title using the context of a MediaListAdapter holder,
 * and any other kind shows the summary.
 */
package app.ads;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import media.MediaItem2;

public final class LongClickToastListener3 implements View.OnLongClickListener {

    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final MediaItem2 movie;

    public LongClickToastListener3(RecyclerView.ViewHolder viewHolder, MediaItem2 media, int kind) {
        this.kind = kind;
        this.holder = viewHolder;
        this.movie = media;
    }

    @Override
    public final boolean onLongClick(View view) {
        MediaItem2 movie = this.movie;
        RecyclerView.ViewHolder holder = this.holder;
        switch (this.kind) {
            case 0:
                // String concatenation turns a null title into the text "null" instead of
                // throwing.
                Toast.makeText(view.getContext(), "" + movie.getTitle(), Toast.LENGTH_SHORT).show();
                // Returning false reports the long press as not consumed.
                return false;
            case 1:
                Toast.makeText(((MediaListAdapter.MediaViewHolder) holder).this$0.context, "" + movie.getTitle(), Toast.LENGTH_SHORT).show();
                return false;
            default:
                Toast.makeText(view.getContext(), "" + movie.getSummary(), Toast.LENGTH_SHORT).show();
                return false;
        }
    }
}

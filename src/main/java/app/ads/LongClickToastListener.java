/*
 * Shows a short toast with the media item's title or name on long press. `kind` 0 uses the title,
 * and every other kind uses the name.
 */
package app.ads;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import media.MediaItem2;

public final class LongClickToastListener implements View.OnLongClickListener {
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final MediaItem2 item;

    public LongClickToastListener(RecyclerView.ViewHolder viewHolder, MediaItem2 mediaItem2, int i) {
        this.kind = i;
        this.holder = viewHolder;
        this.item = mediaItem2;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int i = this.kind;
        MediaItem2 mediaItem2 = this.item;
        RecyclerView.ViewHolder viewHolder = this.holder;
        // Every case returns `false`, so Android treats the long press as unconsumed.
        switch (i) {
            case 0:
                // Concatenating with `""` turns a null title into the text "null" instead of
                // throwing.
                Toast.makeText(view.getContext(), "" + mediaItem2.getTitle(), 0).show();
                return false;
            case 1:
                Toast.makeText(view.getContext(), "" + mediaItem2.getName(), 0).show();
                return false;
            default:
                Toast.makeText(view.getContext(), "" + mediaItem2.getName(), 0).show();
                return false;
        }
    }
}

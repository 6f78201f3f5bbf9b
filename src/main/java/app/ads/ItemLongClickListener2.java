/*
 * Handles a long press on a list item by showing a short toast. The kind value decides which
 * holder type supplies the context: kind 0 expects a MovieListAdapter holder, kind 1 a
 * MediaListAdapter holder, and any other value an EmbedPlayerHost handler. Every branch returns
 * false, so the press is not marked as consumed.
 */
package app.ads;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import media.AnimeModel;
import media.MediaItem2;
import app.cast.ui.EmbedPlayerHost;

public final class ItemLongClickListener2 implements View.OnLongClickListener {
    public final RecyclerView.ViewHolder holder;
    public final MediaItem2 item;
    public final int kind;

    public ItemLongClickListener2(RecyclerView.ViewHolder holder, MediaItem2 item, int kind){
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View view) {
        switch (kind){
            case 0:
                // Joining the title to an empty string turns a null title into the text "null"
                // instead of throwing.
                Toast.makeText(((MovieListAdapter.ViewHolder) holder).owner.context,
                        "" + item.getTitle(),Toast.LENGTH_SHORT).show();
                return false;
            case 1:
                Toast.makeText(((MediaListAdapter.MediaViewHolder)holder).owner.context, ""+item.getTitle(),Toast.LENGTH_SHORT).show();
                return false;
            default:
                EmbedPlayerHost.ConfirmHandler presenter = (EmbedPlayerHost.ConfirmHandler) holder;
                // For any other kind, the item is reinterpreted as AnimeModel through an Object
                // cast and its id is shown. The cast fails at run time unless the object really is
                // an AnimeModel.
                AnimeModel item2 = (AnimeModel) (Object) item;
                Toast.makeText(presenter.host.context, ""+item2.getId(), Toast.LENGTH_SHORT).show();
                return false;
        }
    }
}

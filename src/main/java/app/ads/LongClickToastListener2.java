/*
 * Shows the long-pressed list item's name or title in a short toast. The action chosen at
 * construction decides which view holder and item types the stored objects are cast to: 0 is a
 * recommendation row, 1 a movie row, 2 a pinned row, and any other value a cast-member row. The
 * handler always returns false.
 */
package app.ads;

import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.CastListAdapter;
import media.MediaItem2;
import credits.Caster;

/**
 * Holder and item are only cast when the long click arrives, so passing a pair that does not match
 * the action fails then with a ClassCastException, not at construction.
 */
public final class LongClickToastListener2 implements View.OnLongClickListener {
    public final int action;
    public final RecyclerView.ViewHolder holder;
    public final Parcelable item;

    public LongClickToastListener2(RecyclerView.ViewHolder viewHolder, Parcelable parcelable, int action) {
        this.action = action;
        this.holder = viewHolder;
        this.item = parcelable;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.action) {
            // Every action other than 0, 1 and 2 lands here. Unlike the other branches, it takes
            // the toast context from the pressed view rather than from the adapter behind the
            // holder.
            default: {
                CastListAdapter.CastViewHolder viewHolder = (CastListAdapter.CastViewHolder) this.holder;
                Caster caster = (Caster) this.item;
                // The 0 duration is Toast.LENGTH_SHORT. Concatenating with "" turns a null name
                // into the text "null" instead of throwing.
                Toast.makeText(view.getContext(), "" + caster.getName(), 0).show();
                // Returning false leaves the long click unconsumed.
                return false;
            }
            case 2: {
                PinnedAdapter.PinnedViewHolder viewHolder = (PinnedAdapter.PinnedViewHolder) this.holder;
                MediaItem2 mediaItem2 = (MediaItem2) this.item;
                // The context comes from the adapter that owns the holder, so the holder must
                // still be attached to that adapter.
                Toast.makeText(viewHolder.this$0.context, "" + mediaItem2.getTitle(), 0).show();
                return false;
            }
            case 1: {
                MovieListAdapter2.MovieViewHolder viewHolder = (MovieListAdapter2.MovieViewHolder) this.holder;
                MediaItem2 mediaItem2 = (MediaItem2) this.item;
                Toast.makeText(viewHolder.this$0.context, "" + mediaItem2.getTitle(), 0).show();
                return false;
            }
            // Case 0 has no body and leaves the switch, so action 0 runs the recommendation branch
            // after it.
            case 0:
        }
        RecommendationAdapter.ItemViewHolder viewHolder = (RecommendationAdapter.ItemViewHolder) this.holder;
        MediaItem2 mediaItem2 = (MediaItem2) this.item;
        Toast.makeText(viewHolder.this$0.context, "" + mediaItem2.getTitle(), 0).show();
        return false;
    }
}

/*
 * Binds paged titles to anime cards: each card shows a name and poster, hides its container and
 * opens the title through one shared ItemOpener on tap. Pages are diffed with ItemOpener.DIFF.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;

import app.ads3.ViewUtils;
import app.genres.ItemOpener;
import app.databinding.ItemAnimeCardBinding;
import media.MediaItem2;

/** Paged titles of one genre in the genre dialog of the home categories; a tap opens the title. */
public final class GenreMoviesAdapter extends PagedListAdapter<MediaItem2, ItemOpener.ItemViewHolder> {
    public final Context context;
    /** Type of the titles listed (as the category row's itemType). */
    public final int itemType;
    public final ItemOpener opener;

    public GenreMoviesAdapter(Context context, int itemType) {
        super(ItemOpener.DIFF);
        this.context = context;
        this.itemType = itemType;
        this.opener = new ItemOpener(context);
    }

    @NonNull
    @Override
    public ItemOpener.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemOpener.ItemViewHolder(ItemAnimeCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemOpener.ItemViewHolder holder, int position) {
        MediaItem2 item = getItem(position);
        // Paging returns null for an item not yet loaded; the card is not bound, so a recycled
        // card keeps what it last showed until the item arrives.
        if (item == null) {
            return;
        }
        // getName() is used when getTitle() is null.
        holder.binding.itemTitle.setText(item.getTitle() != null ? item.getTitle() : item.getName());
        holder.binding.itemContainer.setVisibility(View.GONE);
        ViewUtils.loadImage(context, holder.binding.itemImage, item.getPosterPath());
        // The lambda captures this position's item, so each bind replaces the card's listener.
        holder.binding.itemAction.setOnClickListener(v -> opener.open(item));
    }
}

/*
 * Shows a genre's titles as a paged grid of cards with title and poster, where a tap opens the
 * matching details screen. Pages arrive through setItem and go to submitList, which compares them
 * with ItemOpener.DIFF; onBindViewHolder then reads each item by position. The context is used
 * both to load posters and to start the details activities.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;

import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;

import app.ads3.ViewUtils;
import app.databinding.ItemAnimeCardBinding;
import app.genres.ItemOpener;
import app.handlers.ItemListener;
import media.MediaItem2;

/**
 * The titles of a genre in the discover screen's genre dialog (app.ui.ActionClickListener kind 6),
 * page by page; a tap opens the title's details screen.
 */
public final class DismissDialogListener extends PagedListAdapter<MediaItem2, ItemOpener.ItemViewHolder> implements ItemListener {
    public final Context context;
    public final int kind;

    public DismissDialogListener(Context context, int kind) {
        // ItemOpener.DIFF decides which rows changed between two submitted lists, so only those
        // rows are rebound.
        super(ItemOpener.DIFF);
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void setItem(PagedList items) {
        // Replaces the shown list; the adapter works out row changes itself, so no notify call is
        // needed.
        submitList(items);
    }

    @NonNull
    @Override
    public ItemOpener.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemOpener.ItemViewHolder(ItemAnimeCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemOpener.ItemViewHolder holder, int position) {
        MediaItem2 item = getItem(position);
        // A paged list can return null for a position whose page is not loaded yet; such a row is
        // left unbound.
        if (item == null) {
            return;
        }
        // When the title is null the name is shown instead.
        holder.binding.itemTitle.setText(item.getTitle() != null ? item.getTitle() : item.getName());
        // The container is hidden on every bind, so a recycled card never shows it.
        holder.binding.itemContainer.setVisibility(View.GONE);
        ViewUtils.loadImage(context, holder.binding.itemImage, item.getPosterPath());
        holder.binding.itemAction.setOnClickListener(v -> {
            // The type picks the screen: "serie" opens SerieDetailsActivity, "anime" opens
            // AnimeDetailsActivity, and any other value, null included, opens
            // MovieDetailsActivity. Comparing from the literal keeps a null type from throwing.
            Class<?> screen = "serie".equals(item.getType()) ? SerieDetailsActivity.class
                    : "anime".equals(item.getType()) ? AnimeDetailsActivity.class : MovieDetailsActivity.class;
            // All three screens get the item under the same "movie" extra.
            context.startActivity(new Intent(context, screen).putExtra("movie", item));
        });
    }
}

/*
 * Shows titles as a paged grid of poster cards. DIFF lets the paging adapter tell which rows
 * changed between page lists. The three submit methods all pass a new page list to submitList.
 * Binding fills each card, and a tap on its action view calls open, which starts the details
 * activity for the title's type with the title attached.
 */
package app.genres;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import com.telsavo.ui.streaming.StreamingetailsActivity;

import java.util.Objects;

import app.ads3.ViewUtils;
import app.databinding.ItemAnimeCardBinding;
import media.MediaItem2;

/** Paged poster grid of titles; a tap opens the title's details screen, chosen by its type. */
public final class ItemOpener extends PagedListAdapter<MediaItem2, ItemOpener.ItemViewHolder> {

    /**
     * Two items are the same row when their ids are equal, and Objects.equals also matches two
     * null ids. Their contents are unchanged when MediaItem2.equals holds, which decides whether
     * the row is rebound.
     */
    public static final DiffUtil.ItemCallback<MediaItem2> DIFF = new DiffUtil.ItemCallback<MediaItem2>() {
        @Override
        public boolean areItemsTheSame(@NonNull MediaItem2 oldItem, @NonNull MediaItem2 newItem) {
            return Objects.equals(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull MediaItem2 oldItem, @NonNull MediaItem2 newItem) {
            return oldItem.equals(newItem);
        }
    };

    /**
     * Used to inflate nothing, but to load posters and to start the details activities, so it must
     * be able to start an activity.
     */
    public final Context context;

    public ItemOpener(Context context) {
        super(DIFF);
        this.context = context;
    }

    /** submitList under the names the list observers call it by. */
    public void setItem(PagedList<MediaItem2> list) {
        submitList(list);
    }

    public void submitItem(PagedList<MediaItem2> list) {
        submitList(list);
    }

    public void submitItems(PagedList<MediaItem2> list) {
        submitList(list);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(ItemAnimeCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        MediaItem2 item = getItem(position);
        // A paged list can return null for a position whose item is not loaded yet, so such a card
        // is left unbound.
        if (item == null) {
            return;
        }
        // Falls back to getName when getTitle is null, so items that carry only a name still get a
        // label.
        holder.binding.itemTitle.setText(item.getTitle() != null ? item.getTitle() : item.getName());
        holder.binding.itemContainer.setVisibility(View.GONE);
        ViewUtils.loadImage(context, holder.binding.itemImage, item.getPosterPath());
        // The lambda captures this position's item, so a recycled card opens whatever item it was
        // last bound to.
        holder.binding.itemAction.setOnClickListener(v -> open(item));
    }

    /** Opens the details screen of the item's type with the item as the "movie" extra. */
    public void open(MediaItem2 item) {
        Class<?> screen;
        // The string literal is the receiver of equals, so a null type matches no branch and opens
        // the movie details screen. Any type other than the three named ones does the same.
        if ("serie".equals(item.getType())) {
            screen = SerieDetailsActivity.class;
        } else if ("anime".equals(item.getType())) {
            screen = AnimeDetailsActivity.class;
        } else if ("streaming".equals(item.getType())) {
            screen = StreamingetailsActivity.class;
        } else {
            screen = MovieDetailsActivity.class;
        }
        Intent intent = new Intent(context, screen);
        // The item goes out under the key "movie" whatever its type. The details screens read it
        // back from that key.
        intent.putExtra("movie", item);
        context.startActivity(intent);
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ItemAnimeCardBinding binding;

        public ItemViewHolder(ItemAnimeCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

/*
 * Shows a cast member's filmography as a paged list. PagedListAdapter diffs incoming pages with
 * DIFF_CALLBACK, onCreateViewHolder inflates a data-bound row, and onBindViewHolder fills in the
 * title and poster and attaches an ItemClickListener of kind 0. That listener reads the holder's
 * outer adapter to pick a detail screen by media type.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.telsavo.ui.casts.CastDetailsActivity;

import databinding.ItemFilmographieBinding;

import media.MediaItem2;

import org.jetbrains.annotations.NotNull;

import app.ads3.ViewUtils;

import androidx.paging.PagedListAdapter;

public final class FilmographyAdapter extends PagedListAdapter {
    public final Context context;
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @SuppressLint("DiffUtilEquals")
        @Override
        public final boolean areContentsTheSame(Object oldItem, @NotNull Object newItem) {
            // Contents count as equal when MediaItem2.equals says so, so a changed field redraws a
            // row only if equals compares that field.
            return ((MediaItem2)oldItem).equals((MediaItem2)newItem);
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            // Rows are identified by id; getId() on the old item must not be null, or this throws.
            return ((MediaItem2)oldItem).getId().equals(((MediaItem2)newItem).getId());
        }
    };

    public FilmographyAdapter(CastDetailsActivity castDetailsActivity) {
        super(DIFF_CALLBACK);
        // The activity serves as the context for thumbnails and for the activities the row click
        // starts.
        context = castDetailsActivity;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilmographyViewHolder mainViewHolder = (FilmographyViewHolder)holder;
        MediaItem2 user = (MediaItem2) getItem(position);
        ItemFilmographieBinding itemBinding = mainViewHolder.binding;
        itemBinding.title.setText(user.getTitle());
        itemBinding.container.setOnClickListener(new ItemClickListener(0, mainViewHolder, user));
        ViewUtils.loadThumbnail(mainViewHolder.outer.context, itemBinding.poster, user.getPosterPath());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layoutId = ItemFilmographieBinding.LAYOUT_ID;
        ItemFilmographieBinding binding = (ItemFilmographieBinding) DataBindingUtil.inflate(inflater,
                com.telsavo.R.layout.item_filmographie, parent, false);
        return new FilmographyViewHolder(binding);
    }

    public final class FilmographyViewHolder extends RecyclerView.ViewHolder {
        public final ItemFilmographieBinding binding;
        // Lets click listeners outside this file reach the adapter's context.
        public final FilmographyAdapter outer = FilmographyAdapter.this;

        public FilmographyViewHolder(ItemFilmographieBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

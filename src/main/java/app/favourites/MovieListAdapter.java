/*
 * Binds a list of MediaItem2 items to anime-style cards, each with a title, a poster and two click
 * handlers. The caller sets items and context directly. An unset list counts as empty. Each holder
 * keeps a reference to this adapter, so its click handlers can reach the context, repository,
 * preferences and listener.
 */
package app.favourites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ads3.ViewUtils;
import app.databinding.ItemAnimeCardBinding;
import media.MediaItem2;
import app.presenter.DataManager;
import app.presenter.ProductFetcher;
import app.ui.listeners.ActionClickListener4;
import app.ui.listeners.ClickHandler2;

public final class MovieListAdapter extends RecyclerView.Adapter {

    public final ProductFetcher preferences;
    public final DataManager repository;
    public List<MediaItem2> items;
    public final Refreshable listener;
    public Context context;

    public MovieListAdapter(DataManager repository, ProductFetcher preferences, Refreshable listener) {
        this.repository = repository;

        this.preferences = preferences;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        // Null items give a count of 0, so the adapter can be attached before data arrives.
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MovieListViewHolder viewHolder = (MovieListViewHolder) holder;
        MovieListAdapter adapter = viewHolder.adapter;
        // Positions map straight onto items, so the list must be replaced together with a change
        // notification.
        MediaItem2 item = adapter.items.get(position);

        ItemAnimeCardBinding binding = viewHolder.binding;
        binding.titleText.setText(item.getTitle());
        binding.itemLayout.setOnClickListener(new ClickHandler2(12, viewHolder, item));
        binding.actionButton.setOnClickListener(new ActionClickListener4(9, viewHolder, item));

        // The poster loads through the adapter's context, which the caller must set before any row
        // binds.
        ViewUtils.loadImage(adapter.context, binding.posterImage, item.getPosterPath());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemAnimeCardBinding binding = ItemAnimeCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new MovieListViewHolder(binding);
    }

    /**
     * Holds one card's binding. Holders are created only in onCreateViewHolder, so binding is
     * always the ItemAnimeCardBinding inflated there.
     */
    public final class MovieListViewHolder extends RecyclerView.ViewHolder {

        public final ItemAnimeCardBinding binding;
        public static final int $stable = 0;
        // Adapter that created this holder.
        public final MovieListAdapter adapter = MovieListAdapter.this;
        public final MovieListAdapter owner = adapter;
        public final MovieListAdapter outer = adapter;
        public static final int viewType = 0;

        public MovieListViewHolder(ItemAnimeCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

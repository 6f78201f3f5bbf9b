/*
 * Binds favourite anime, as MediaItem2 entries, to cards that show the name, a poster and two
 * click targets. The adapter holds the item and movie repositories and a Refreshable listener for
 * use by the click handlers. Those handlers get the holder, and through the holder's link back to
 * this adapter they reach these fields. AnimeDetailsObserver and WatchlistRemovedObserver read
 * this adapter's context the same way to start the details screen or show toasts.
 */
package app.favourites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import media.MediaItem2;
import app.listeners.ActionClickListener;
import app.presenter.ItemRepository;
import app.presenter.ProductFetcher;
import app.ads3.ViewUtils;
import app.databinding.ItemAnimeCardBinding;
import app.ui.listeners.ClickActionListener;

public final class FavouriteAnimeListAdapter extends RecyclerView.Adapter {
    public List<MediaItem2> items;
    public Context context;
    public final ItemRepository animeRepository;
    public final ProductFetcher movieRepository;

    /**
     * Set by the constructor; FavouriteAnimeFragment passes itself so it can reload its list.
     */
    public final Refreshable listener;

    public FavouriteAnimeListAdapter(ItemRepository animeRepository, ProductFetcher movieRepository, Refreshable listener) {
        this.animeRepository = animeRepository;
        this.movieRepository = movieRepository;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which keeps onBindViewHolder from being called before items
        // is set.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FavouriteAnimeViewHolder adapterHolder = (FavouriteAnimeViewHolder) holder;
        MediaItem2 item = items.get(position);
        // Anime cards show getName, while the movie adapter shows getTitle for the same item type.
        adapterHolder.binding.itemTitle.setText(item.getName());

        adapterHolder.binding.itemContainer.setOnClickListener(new ClickActionListener(10, adapterHolder, item));
        adapterHolder.binding.itemAction.setOnClickListener(new ActionClickListener(8, adapterHolder, item));
        // context is a public field that must be assigned before binding; it is used both here and
        // by the observers.
        ViewUtils.loadImage(context, adapterHolder.binding.itemImage, item.getPosterPath());

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemAnimeCardBinding binding =
                ItemAnimeCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent);

        return new FavouriteAnimeViewHolder(binding);
    }

    public final class FavouriteAnimeViewHolder extends RecyclerView.ViewHolder {

        public static final int VIEW_TYPE = 0;

        public final ItemAnimeCardBinding binding;

        // The adapter that created this holder.
        public final FavouriteAnimeListAdapter adapter = FavouriteAnimeListAdapter.this;
        /**
         * outer is the same instance as adapter.
         */
        public final FavouriteAnimeListAdapter outer = adapter;
        /**
         * viewType repeats VIEW_TYPE; both are 0, and no other view type is created.
         */
        public static final int viewType = 0;

        public FavouriteAnimeViewHolder(ItemAnimeCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}

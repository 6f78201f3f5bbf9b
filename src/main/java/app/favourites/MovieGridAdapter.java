/*
 * Binds a list of MediaItem2 movies to poster cards, one per row. Each card shows the title and
 * poster, with one tap handler on the card and another on its action button. The list and context
 * fields are set from outside, and an unset list counts as empty. Each view holder keeps a link to
 * this adapter, so click handlers and observers can reach the context, repository and listener.
 */
package app.favourites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telsavo.R;

import java.util.List;

import app.ads3.ViewUtils;
import app.databinding.ItemShowBinding;
import app.listeners.ActionClickListener;
import media.MediaItem2;
import app.presenter.DataManager;
import app.presenter.ProductFetcher;
import config.AdConfigHolder;
import app.ui.listeners.ClickActionListener;

public final class MovieGridAdapter extends RecyclerView.Adapter {

    /**
     * Supplied by the owning screen, which implements refresh; the favourites fragment passes
     * itself.
     */
    public final Refreshable listener;

    public Context context;
    public final DataManager repository;

    public final ProductFetcher preferences;
    public final AdConfigHolder sessionProvider;
    public List<MediaItem2> movies;

    public MovieGridAdapter(DataManager repository, AdConfigHolder sessionProvider, Refreshable listener, ProductFetcher preferences) {
        super();
        this.repository = repository;

        this.sessionProvider = sessionProvider;
        this.listener = listener;
        this.preferences = preferences;
    }

    @Override
    public final int getItemCount() {
        // A null list yields 0 rows, so the adapter can be attached before any data arrives.
        return this.movies != null ? this.movies.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MovieGridViewHolder viewHolder = (MovieGridViewHolder) holder;
        MovieGridAdapter adapter = viewHolder.adapter;
        // Position indexes straight into movies. The list must not change without a notification,
        // or a stale position could fall outside it.
        MediaItem2 movie = adapter.movies.get(position);

        ItemShowBinding binding = viewHolder.binding;
        binding.titleText.setText(movie.getTitle());
        binding.itemLayout.setOnClickListener(new ClickActionListener(12, viewHolder, movie));
        binding.actionButton.setOnClickListener(new ActionClickListener(10, viewHolder, movie));

        // When getPoster returns null, getPosterPath is not called and the initial path is passed
        // to the image loader instead.
        String path = "";
        if (movie.getPoster() != null) {
            path = movie.getPosterPath();
        }
        ViewUtils.loadImage(adapter.context, binding.posterImage, path);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated without attaching to the parent, because RecyclerView adds the row itself.
        ItemShowBinding binding = (ItemShowBinding) androidx.databinding.DataBindingUtil.inflate(inflater,
                R.layout.item_show_streaming_home, parent, false, null);
        return new MovieGridViewHolder(binding);
    }

    /**
     * Inner class, so each holder reaches the adapter's movies, context and repository through its
     * adapter field.
     */
    public final class MovieGridViewHolder extends RecyclerView.ViewHolder {

        public final ItemShowBinding binding;
        public static final int $stable = 0;
        // Adapter that created this holder.
        public final MovieGridAdapter adapter = MovieGridAdapter.this;
        public final MovieGridAdapter outer = adapter;
        public static final int viewType = 0;

        public MovieGridViewHolder(ItemShowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

/*
 * Binds favourite movies to the shared anime card layout: a title, a poster, a body click and an
 * action click. Besides the movie and series repositories, it carries the app settings and the
 * session state, so the click handlers can reach them through the holder's link back to this
 * adapter. MovieDetailsObserver and MovieSuccessObserver use the same link to get this adapter's
 * context for starting the details screen and showing toasts.
 */
package app.favourites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import media.MediaItem2;
import app.listeners.ActionClickListener;
import app.presenter.DataManager;
import app.presenter.ProductFetcher;
import app.ads3.ViewUtils;
import app.databinding.ItemAnimeCardBinding;
import app.ui.listeners.ClickActionListener;
import io.reactivex.disposables.CompositeDisposable;

import config.AdConfigHolder;
import app.settings.AuthState;

public final class FavouriteMovieListAdapter extends RecyclerView.Adapter {
    public final DataManager serieRepository;
    public final AdConfigHolder appPreferences;
    public final ProductFetcher movieRepository;
    public final AuthState sessionStore;
    public List<MediaItem2> items;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public Context context;
    /**
     * Not set by the constructor, so it stays null until a caller assigns it.
     */
    public Refreshable listener;


    public FavouriteMovieListAdapter(DataManager serieRepository, AdConfigHolder appPreferences, ProductFetcher movieRepository, AuthState sessionStore) {

        this.serieRepository = serieRepository;
        this.appPreferences = appPreferences;
        this.movieRepository = movieRepository;
        this.sessionStore = sessionStore;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind happens before items is assigned.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FavouriteMovieViewHolder adapterHolder = (FavouriteMovieViewHolder) holder;
        MediaItem2 item = items.get(position);
        // Movies display getTitle, unlike the anime and series adapters, which use getName.
        adapterHolder.binding.itemTitle.setText(item.getTitle());

        // The listener classes are the same as in the anime adapter, but the integer codes differ
        // (11 and 9 here, 10 and 8 there), so keep each code paired with this holder type.
        adapterHolder.binding.itemContainer.setOnClickListener(new ClickActionListener(11, adapterHolder, item));
        adapterHolder.binding.itemAction.setOnClickListener(new ActionClickListener(9, adapterHolder, item));
        // context must be set by the caller before the first bind.
        ViewUtils.loadImage(context, adapterHolder.binding.itemImage, item.getPosterPath());

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemAnimeCardBinding binding =
                ItemAnimeCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent);

        return new FavouriteMovieViewHolder(binding);
    }

    public final class FavouriteMovieViewHolder extends RecyclerView.ViewHolder {

        public static final int VIEW_TYPE = 0;

        public final ItemAnimeCardBinding binding;

        // The adapter that created this holder.
        public final FavouriteMovieListAdapter adapter = FavouriteMovieListAdapter.this;
        /**
         * outer is the same instance as adapter, which the observers read for context.
         */
        public final FavouriteMovieListAdapter outer = adapter;
        public static final int viewType = 0;

        public FavouriteMovieViewHolder(ItemAnimeCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}

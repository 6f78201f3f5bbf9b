/*
 * Shows genres as a grid of cards. Tapping a card opens a dialog that pages in that genre's
 * titles. The fields are assigned from outside, and no shown code in this class sets them, so
 * items, context and repository must be set before the list binds or a card is tapped. A tap runs
 * showGenre. It builds a live paged list keyed by the genre and lets a TaggedChangeObserver fill
 * the dialog's list through listAdapter.
 */
package app.genres;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.telsavo.R;

import java.util.List;

import app.ads3.ViewUtils;
import app.databinding.ItemAnimeCardBinding;
import app.home.TaggedChangeObserver;
import app.paging.PagedByKeySourceFactory;
import app.presenter.DataManager;
import genres.Genre;

/** Grid of genres; a tap opens a dialog with the genre's titles. */
public final class MovieAdapter extends RecyclerView.Adapter<MovieAdapter.MovieViewHolder> {
    /**
     * May stay null, and getItemCount then reports 0 rows.
     */
    public List<Genre> items;
    /**
     * Also cast to LifecycleOwner in showGenre, so it must be an activity or other lifecycle
     * owner.
     */
    public Context context;
    public DataManager repository;
    /** The titles of the genre shown in the dialog. */
    public ItemOpener listAdapter;

    @NonNull
    @Override
    public MovieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MovieViewHolder(ItemAnimeCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull MovieViewHolder holder, int position) {
        Genre genre = items.get(position);
        holder.binding.itemTitle.setText(genre.getName());
        holder.binding.itemContainer.setVisibility(android.view.View.GONE);
        ViewUtils.loadImage(context, holder.binding.itemImage, genre.getImage());
        holder.binding.itemAction.setOnClickListener(v -> holder.showGenre(genre));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return items != null ? items.size() : 0;
    }

    public final class MovieViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final ItemAnimeCardBinding binding;
        /**
         * Exposes the outer adapter, so the observer that receives this holder can reach
         * listAdapter.
         */
        public final MovieAdapter adapter = MovieAdapter.this;

        public MovieViewHolder(ItemAnimeCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /** Shows the genre's titles in a full-screen dialog. */
        void showGenre(Genre genre) {
            Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.dialog_movies_by_genres);
            ((TextView) dialog.findViewById(R.id.movietitle)).setText(genre.getName());
            RecyclerView recyclerView = dialog.findViewById(R.id.rv_movies_genres);
            // Each opened dialog replaces the field, so listAdapter always belongs to the most
            // recent dialog.
            listAdapter = new ItemOpener(context);
            // Pages hold 12 titles, and placeholders are off, so the list never holds null slots
            // for unloaded items.
            PagedList.Config config = new PagedList.Config.Builder().setPageSize(12).setEnablePlaceholders(false).build();
            // The source key is "genre_" plus the id, so id 12 gives "genre_12". The observer is
            // registered on the context's lifecycle, not the dialog's, so it outlives a dismissed
            // dialog.
            new LivePagedListBuilder<>(new PagedByKeySourceFactory("genre_" + genre.getId(), repository.repository,
                    repository.preferences), config).build()
                    .observe((LifecycleOwner) context, new TaggedChangeObserver(1, this, recyclerView));
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        }
    }
}

/*
 * When the paged titles of a genre arrive, shows them in the dialog's list as a three-column grid.
 * The holder's outer category adapter supplies both the context and the movies adapter, so every
 * holder of one category adapter feeds the same movies adapter.
 */
package app.home;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import category.CategoryAdapter;
import media.MediaItem2;

/** Fills the genre dialog's list (kind 1: a category tile's genre) with the paged titles. */
public final class GenreMoviesObserver implements Observer<PagedList<MediaItem2>> {
    public final int kind;
    public final CategoryAdapter.CategoryViewHolder holder;
    public final RecyclerView recyclerView;

    public GenreMoviesObserver(int kind, CategoryAdapter.CategoryViewHolder holder, RecyclerView recyclerView) {
        this.kind = kind;
        this.holder = holder;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChanged(PagedList<MediaItem2> items) {
        CategoryAdapter adapter = holder.outer;
        recyclerView.setLayoutManager(new GridLayoutManager(adapter.context, 3));
        // Passing a null list clears the adapter's items, and a new list replaces the old one.
        adapter.moviesAdapter.submitList(items);
        recyclerView.setAdapter(adapter.moviesAdapter);
    }
}

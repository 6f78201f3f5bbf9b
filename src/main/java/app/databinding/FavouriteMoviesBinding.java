package app.databinding;

import android.view.View;

import app.favourites.EmptyStateRecyclerView;
import bindings.PlainBinding;

import com.telsavo.R;

/** Binding of fragment_favourite_movies: the favourites grid of each favourites tab and its empty view. */
public final class FavouriteMoviesBinding extends PlainBinding {
    public final EmptyStateRecyclerView recyclerView;
    /** The grid under the names the list observers use. */
    public final EmptyStateRecyclerView listView, recycler, moviesList;
    public final View emptyView;

    public FavouriteMoviesBinding(Object component, View root) {
        super(component, root);
        recyclerView = listView = recycler = moviesList = root.findViewById(R.id.recyclerView);
        emptyView = root.findViewById(R.id.emptyView);
    }
}

/*
 * Receives each new favourites list from an observed source and shows it in the fragment's grid.
 * The list replaces the adapter's items, the adapter is refreshed and attached to the grid, and
 * the grid's empty view is set so that an empty list shows it.
 */
package app.database;

import androidx.lifecycle.Observer;

import java.util.List;

import app.favourites.AnimeListAdapter;
import app.favourites.FavouriteAnimeFragment;

/** Fills the anime favourites tab from the locally stored favourites (kind 2). */
public final class FavouriteListUpdateObserver implements Observer<Object> {
    public final int kind;
    public final FavouriteAnimeFragment fragment;
    public final AnimeListAdapter adapter;

    public FavouriteListUpdateObserver(int kind, FavouriteAnimeFragment fragment, AnimeListAdapter adapter) {
        this.kind = kind;
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onChanged(Object value) {
        // The value is cast to a raw List with no check on its elements, so a value of any other
        // type throws ClassCastException here before the grid is touched.
        adapter.items = (List) value;
        // requireActivity throws IllegalStateException when the fragment is not attached, so an
        // update that arrives after detach fails at this step.
        adapter.context = fragment.requireActivity();
        adapter.notifyDataSetChanged();
        fragment.binding.listView.setAdapter(adapter);
        fragment.binding.listView.setEmptyView(fragment.binding.emptyView);
    }
}

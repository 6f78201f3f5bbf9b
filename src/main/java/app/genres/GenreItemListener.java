/*
 * Reacts to a genre chosen in the genres screen's selector. It sets the genre title to the genre's
 * name and observes the view model's list for that genre's id. Each update goes to a kind-3
 * LiveDataObserver2 that is handed this listener.
 */
package app.genres;

import android.view.View;
import android.widget.AdapterView;

import app.ui.listeners.LiveDataObserver2;
import genres.Genre;

/** Genre picked in the genres screen's selector: lists that genre's titles (LiveDataObserver2 kind 3). */
public final class GenreItemListener implements AdapterView.OnItemSelectedListener {
    public final GenresFragment fragment;

    public GenreItemListener(GenresFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Items of the selector's adapter must be Genre objects, or this cast throws.
        Genre genre = (Genre) parent.getItemAtPosition(position);
        fragment.binding.genreTitle.setText(genre.getName());
        // The numeric id is turned into the string key genreList expects, for example 12 into
        // "12". Observation is bound to the fragment's view lifecycle.
        fragment.viewModel.genreList(String.valueOf(genre.getId())).observe(fragment.getViewLifecycleOwner(), new LiveDataObserver2(this, 3));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}

/*
 * Reacts to a genre chosen in a spinner of the genres screen. It writes the genre's name into the
 * genre title and observes the view model's list for that genre's id. Each update goes to a kind-1
 * LiveDataObserver3 that is handed this listener.
 */
package app.genres;

import android.view.View;
import android.widget.AdapterView;

import app.ui.listeners.LiveDataObserver3;
import genres.Genre;

/** Category (genre) picked on the genres screen: lists its titles (LiveDataObserver3 kind 1). */
public final class CategorySelectionListener implements AdapterView.OnItemSelectedListener {
    public final GenresFragment outer;

    public CategorySelectionListener(GenresFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The cast expects the spinner's adapter to hold Genre objects; an item of any other type
        // throws ClassCastException here.
        Genre genre = (Genre) parent.getItemAtPosition(position);
        outer.binding.genreTitle.setText(genre.getName());
        // genreList takes the id as a string, so id 28 becomes the key "28". The observer is bound
        // to the view lifecycle, so it stops receiving once the fragment's view is destroyed.
        outer.viewModel.genreList(String.valueOf(genre.getId())).observe(outer.getViewLifecycleOwner(), new LiveDataObserver3(this, 1));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}

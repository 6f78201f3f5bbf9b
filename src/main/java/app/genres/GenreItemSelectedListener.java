/*
 * Handles a genre pick: it hides binding.h (8 is View.GONE), shows binding.d, puts the genre's
 * name in binding.k and stores the genre id, as text, in viewModel.f. It then drops the previous
 * pick's switchMap chain and builds a new one over viewModel.f, observed for the fragment's view
 * lifecycle.
 */
package app.genres;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import genres.Genre;

public final class GenreItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final GenresFragment2 fragment;
    private LiveData observed;

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    public GenreItemSelectedListener(GenresFragment2 fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        GenresFragment2 genresFragment2 = this.fragment;
        genresFragment2.binding.h.setVisibility(8);
        this.fragment.binding.d.setVisibility(View.VISIBLE);
        // The adapter must hold Genre items, since any other item type fails this cast.
        Genre genre = (Genre) adapterView.getItemAtPosition(i);
        int genreId = genre.getId();
        String genreName = genre.getName();
        genresFragment2 = this.fragment;
        genresFragment2.binding.k.setText(genreName);
        genresFragment2 = this.fragment;
        genresFragment2.viewModel.f.setValue(String.valueOf(genreId));
        genresFragment2 = this.fragment;
        // Re-query the selected genre whenever the filter value changes
        if (this.observed != null) {
            this.observed.removeObservers(genresFragment2.getViewLifecycleOwner());
        }
        // Because f was set above, the new chain receives that id as soon as it is observed, so
        // the observer gets this genre's result together with its name.
        this.observed = Transformations.switchMap(genresFragment2.viewModel.f, new GenreSwitchMapper(genresFragment2.viewModel, 1));
        this.observed.observe(genresFragment2.getViewLifecycleOwner(), new ObserverWrapper(0, this, genreName));
    }
}

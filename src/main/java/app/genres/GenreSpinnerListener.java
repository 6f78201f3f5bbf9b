/*
 * Reacts to a genre picked in the genres spinner. It swaps the spinner for the genres button,
 * shows the genre name, and stores the id as a string in the view model's genreId. It then
 * observes a switchMap over genreId so the list follows that genre. The last pick's LiveData and
 * observer are kept in fields so the next pick can detach them.
 */
package app.genres;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import genres.Genre;

import com.telsavo.ui.viewmodels.GenresViewModel;

import app.listeners.DispatchingObserver;

public final class GenreSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final GenresFragment fragment;

    private LiveData genreData;

    private DispatchingObserver genreObserver;

    @Override
    public final void onNothingSelected(AdapterView<?> arg0) {
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        GenresFragment method = this.fragment;

        method.binding.genresSpinner.setVisibility(View.GONE);
        method.binding.genresButton.setVisibility(View.VISIBLE);
        Genre genre = (Genre) parent.getItemAtPosition(position);
        int id2 = genre.getId();
        method.binding.genreTitle.setText(genre.getName());


        method.viewModel.genreId.setValue(String.valueOf(id2));

        GenresViewModel vm2 = fragment.viewModel;
        // The observer from the previous selection is removed before a new one is added, so only
        // one observer updates the adapter at a time.
        if (genreData != null) {
            genreData.removeObserver(genreObserver);
        }
        genreData = Transformations.switchMap(vm2.genreId, new GenreSwitchMapper(vm2, 1));
        genreObserver = new DispatchingObserver(this, 1);
        // The observer is tied to the view lifecycle, so delivery stops once the view is
        // destroyed. genreId was set above, so the new chain starts from this pick.
        genreData.observe(method.getViewLifecycleOwner(), genreObserver);


    }

    public GenreSpinnerListener(GenresFragment fragment) {
        this.fragment = fragment;
    }

}

package app.genres;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.Transformations;

import genres.Genre;

import com.telsavo.ui.viewmodels.GenresViewModel;

import app.listeners.DispatchingObserver;

/**
 * Switches the genres screen from the spinner back to the button when a genre is picked, and
 * reloads the list for that genre.
 */
public final class GenreSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final GenresFragment fragment;

    @Override
    public final void onNothingSelected(AdapterView<?> arg0) {
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        GenresFragment method = this.fragment;

        method.binding.genresSpinner.setVisibility(View.GONE);
        method.binding.genresButton.setVisibility(View.VISIBLE);
        // The spinner items are expected to be Genre objects. Any other type fails this cast.
        Genre genre = (Genre) parent.getItemAtPosition(position);
        int id2 = genre.getId();
        method.binding.genreTitle.setText(genre.getName());


        // The id is stored as a string in genreId, which the switch map below reads.
        method.viewModel.genreId.setValue(String.valueOf(id2));

        GenresViewModel vm2 = fragment.viewModel;
        // A new observer is added on every selection and is only removed when the view's lifecycle
        // ends. Picking several genres leaves several observers active, each updating the adapter.
        Transformations.switchMap(vm2.genreId, new GenreSwitchMapper(vm2, 1)).observe(method.getViewLifecycleOwner(), new DispatchingObserver(this, 1));


    }

    public GenreSpinnerListener(GenresFragment fragment) {
        this.fragment = fragment;
    }

}

package genres;

import android.view.View;
import android.widget.AdapterView;

/** Genre picked on the movies genre page: the page shows it as its title. */
public final class MovieGenreSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final MoviesGenresFragment fragment;

    public MovieGenreSpinnerListener(MoviesGenresFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        fragment.binding.genreTitle.setText(((Genre) parent.getItemAtPosition(position)).getName());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}

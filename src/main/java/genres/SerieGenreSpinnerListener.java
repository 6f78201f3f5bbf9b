package genres;

import android.view.View;
import android.widget.AdapterView;

/** Genre picked on the series genre page: the page shows it as its title. */
public final class SerieGenreSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final SeriesGenresFragment fragment;

    public SerieGenreSpinnerListener(SeriesGenresFragment fragment) {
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

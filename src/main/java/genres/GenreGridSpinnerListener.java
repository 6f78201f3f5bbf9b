package genres;

import android.view.View;
import android.widget.AdapterView;

/** Genre picked on a genre grid page (its list arrives through ObserverDispatcher kind 5): the page shows it as its title. */
public final class GenreGridSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final GenreGridFragment fragment;

    public GenreGridSpinnerListener(GenreGridFragment fragment) {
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

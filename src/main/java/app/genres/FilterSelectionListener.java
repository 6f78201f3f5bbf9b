/*
 * Reacts to a sort entry chosen on the genres screen. It puts the entry's label into the sort
 * title and observes the matching list of the view model. Positions 0 to 4 pick all genres, latest
 * added, by rating, by year and by views. Updates go to a kind-2 LiveDataObserver3 that is handed
 * this listener.
 */
package app.genres;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.LiveData;

import app.ui.listeners.LiveDataObserver3;

/** Filter picked on the genres screen (the sort list's order): lists the titles so ordered (LiveDataObserver3 kind 2). */
public final class FilterSelectionListener implements AdapterView.OnItemSelectedListener {
    public final GenresFragment outer;

    public FilterSelectionListener(GenresFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The array order must match the order of the sort spinner's entries, since the chosen
        // position indexes it directly.
        LiveData[] lists = {outer.viewModel.allGenres, outer.viewModel.latestAdded, outer.viewModel.byRating,
                outer.viewModel.byYear, outer.viewModel.byViews};
        outer.binding.sortTitle.setText(String.valueOf(parent.getItemAtPosition(position)));
        // Math.min sends any position past the last entry to the last list. With five lists,
        // position 7 gives index min(7, 4) = 4, which is byViews.
        lists[Math.min(position, lists.length - 1)].observe(outer.getViewLifecycleOwner(), new LiveDataObserver3(this, 2));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}

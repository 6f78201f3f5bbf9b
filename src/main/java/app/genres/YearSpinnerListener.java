/*
 * Reacts to a year chosen in the genres screen's selector. It shows the chosen entry's label in
 * the sort title and observes the view model's by-year list. Updates go to a kind-3
 * ActivityUpdateObserver that is handed this listener.
 */
package app.genres;

import android.view.View;
import android.widget.AdapterView;

import app.ui.listeners.ActivityUpdateObserver;

/** Year picked in the genres screen's selector: lists the titles by year (ActivityUpdateObserver kind 3). */
public final class YearSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final GenresFragment fragment;

    public YearSpinnerListener(GenresFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        fragment.binding.sortTitle.setText(String.valueOf(parent.getItemAtPosition(position)));
        // Every position observes the same byYear list; the chosen value only changes the label
        // shown.
        fragment.viewModel.byYear.observe(fragment.getViewLifecycleOwner(), new ActivityUpdateObserver(this, 3));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}

/*
 * Changes the genres grid's ordering when a sort option is picked. Each pick first detaches the
 * view-lifecycle observers from all five sorted LiveData sources in the view model. It then puts
 * the chosen label in sortTitle and observes the matching source with its own observer class, so
 * only one source feeds the adapter at a time.
 */
package app.genres;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.o_2;

import app.ui.listeners.ActivityUpdateObserver;
import app.ui.listeners.LiveDataObserver2;
import app.ui.listeners.UiStateObserver;

public final class SortSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final GenresFragment fragment;


    @Override
    public final  void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        GenresFragment method = this.fragment;
        // The sort picked before stops updating the adapter.
        for (LiveData sorted : new LiveData[] {method.viewModel.allGenres, method.viewModel.latestAdded,
                method.viewModel.byRating, method.viewModel.byYear, method.viewModel.byViews}) {
            // removeObservers with the owner drops every observer that owner registered on that
            // source, not only the ones added here.
            sorted.removeObservers(method.getViewLifecycleOwner());
        }

        String label;
        // Positions match the order of sortOptions in GenresFragment. A position outside 0 to 4
        // leaves no source observed and the title unchanged.
        switch (position) {
            case 0:

                label = (String) method.sortOptions.get(0);
                method.binding.sortTitle.setText(label);


                method.viewModel.allGenres.observe(method.getViewLifecycleOwner(), new UiStateObserver(this, 2));

                break;

            case 1:
                label = (String) method.sortOptions.get(1);
                method.binding.sortTitle.setText(label);

                method.viewModel.latestAdded.observe(method.getViewLifecycleOwner(), new LiveDataObserver2(this, 1));

                break;
            case 2:
                label = (String) method.sortOptions.get(2);
                method.binding.sortTitle.setText(label);

                method.viewModel.byRating.observe(method.getViewLifecycleOwner(), new o_2(this, 2));

                break;

            case 3:
                label = (String) method.sortOptions.get(3);
                method.binding.sortTitle.setText(label);


                // ForwardingObserver type 0 submits each PagedList to this fragment's adapter.
                method.viewModel.byYear.observe(method.getViewLifecycleOwner(), new ForwardingObserver(this, 0));
                break;

            case 4:
                label = (String) method.sortOptions.get(4);
                method.binding.sortTitle.setText(label);

                method.viewModel.byViews.observe(method.getViewLifecycleOwner(), new ActivityUpdateObserver(this, 1));

                break;
        }

    }

    @Override
    public final void onNothingSelected(AdapterView<?> arg0) {
    }

    public SortSpinnerListener(GenresFragment fragment) {
        this.fragment = fragment;
    }
}

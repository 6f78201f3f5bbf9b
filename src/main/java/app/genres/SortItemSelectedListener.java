/*
 * Switches the genre list between five sort orders when a position is picked in the sort selector.
 * Each pick first removes the observers that the fragment's view lifecycle holds on viewModel.j,
 * k, l, m and n. It then shows the label for that position in binding.l and observes the one
 * LiveData that matches it. As a result, at most one of the five sources feeds the screen at a
 * time.
 */
package app.genres;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.o_2;

import app.listeners.DispatchingObserver;
import app.ui.listeners.LiveDataObserver2;
import app.ui.listeners.UiStateObserver;

public final class SortItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final GenresFragment2 fragment;

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    public SortItemSelectedListener(GenresFragment2 fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        GenresFragment2 genresFragment2 = this.fragment;
        // The sort picked before stops updating the list.
        for (LiveData sorted : new LiveData[] {genresFragment2.viewModel.j, genresFragment2.viewModel.k,
                genresFragment2.viewModel.l, genresFragment2.viewModel.m, genresFragment2.viewModel.n}) {
            // removeObservers drops all observers registered with this owner on each source,
            // including any not added by this listener.
            sorted.removeObservers(genresFragment2.getViewLifecycleOwner());
        }
        // Positions map to sources out of order: 0 uses j, 1 uses n, 2 uses k, 3 uses l and 4 uses
        // m. For example, picking position 1 shows sortLabels.get(1) and observes n.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        // A position above 4 matches no branch, so after the removal above no
                        // source is observed and the label is left unchanged.
                        if (i == 4) {
                            genresFragment2 = this.fragment;
                            String label = (String) genresFragment2.sortLabels.get(4);
                            genresFragment2.binding.l.setText(label);
                            genresFragment2 = this.fragment;
                            // Each pick attaches another observer tied to the view lifecycle.
                            // Observers from earlier picks were removed above, not kept until that lifecycle
                            // ends.
                            genresFragment2.viewModel.m.observe(genresFragment2.getViewLifecycleOwner(), new ForwardingObserver(this, 3));
                        }
                    } else {
                        genresFragment2 = this.fragment;
                        String label = (String) genresFragment2.sortLabels.get(3);
                        genresFragment2.binding.l.setText(label);
                        genresFragment2 = this.fragment;
                        genresFragment2.viewModel.l.observe(genresFragment2.getViewLifecycleOwner(), new o_2(this, 5));
                    }
                } else {
                    genresFragment2 = this.fragment;
                    String label = (String) genresFragment2.sortLabels.get(2);
                    genresFragment2.binding.l.setText(label);
                    genresFragment2 = this.fragment;
                    genresFragment2.viewModel.k.observe(genresFragment2.getViewLifecycleOwner(), new LiveDataObserver2(this, 4));
                }
            } else {
                genresFragment2 = this.fragment;
                String label = (String) genresFragment2.sortLabels.get(1);
                genresFragment2.binding.l.setText(label);
                genresFragment2 = this.fragment;
                genresFragment2.viewModel.n.observe(genresFragment2.getViewLifecycleOwner(), new UiStateObserver(this, 4));
            }
        } else {
            genresFragment2 = this.fragment;
            String label = (String) genresFragment2.sortLabels.get(0);
            genresFragment2.binding.l.setText(label);
            genresFragment2 = this.fragment;
            // Position 0 is also the fragment's DEFAULT_SORT, so this branch covers the initially
            // selected sort whenever the selector reports it.
            genresFragment2.viewModel.j.observe(genresFragment2.getViewLifecycleOwner(), new DispatchingObserver(this, 3));
        }
    }
}

package app.genres;

import android.view.View;

import app.ui.listeners.UiStateObserver;

/** Drops the chosen sort of the genres screen: shows the first sort entry and its full list again (UiStateObserver kind 3). */
public final class SortClearListener implements View.OnClickListener {
    public final GenresFragment fragment;

    public SortClearListener(GenresFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.binding.sortTitle.setText((String) fragment.sortOptions.get(0));
        fragment.viewModel.allGenres.observe(fragment.getViewLifecycleOwner(), new UiStateObserver(this, 3));
    }
}

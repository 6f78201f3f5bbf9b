/*
 * Fills the "see all" list of the latest anime episodes. When a non-null page list arrives, it
 * gives the dialog's RecyclerView a vertical layout and zero spacing, passes the list to the
 * fragment's pagedAdapter and attaches that adapter.
 */
package app.home;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads3.SpacingItemDecoration;
import app.ads3.ViewUtils;

/** Shows the latest anime episodes "see all" list (kind 0) as a vertical list of the given dialog. */
public final class AnimesListObserver implements Observer<Object> {
    public final int kind;
    public final DetailsFragment fragment;
    public final RecyclerView recyclerView;

    public AnimesListObserver(int kind, DetailsFragment fragment, RecyclerView recyclerView) {
        this.kind = kind;
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChanged(Object value) {
        // A null value leaves the list untouched.
        if (value != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireActivity()));
            // Spacing is converted from 0 dp, so the one-column decoration adds no gap between
            // rows.
            recyclerView.addItemDecoration(new SpacingItemDecoration(1, ViewUtils.dpToPx(fragment.requireActivity(), 0)));
            recyclerView.setHasFixedSize(true);
            // The list is submitted before the adapter is attached, so the RecyclerView gets an
            // adapter that already has items.
            fragment.pagedAdapter.submitList((PagedList) value);
            recyclerView.setAdapter(fragment.pagedAdapter);
        }
    }
}

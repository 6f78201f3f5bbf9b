/*
 * When a non-null value arrives, lays the given list out as a four-column grid and adds spacing.
 * It then passes the value, cast to a PagedList, to the fragment's adapter and attaches that
 * adapter to the list.
 */
package app.home;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads3.SpacingItemDecoration;
import app.ads3.ViewUtils;

/** Shows the top ten "see all" list (kind 0) in a four-column grid of the given dialog list. */
public final class TopTeenListObserver implements Observer<Object> {
    public final int kind;
    public final DetailsFragment fragment;
    public final RecyclerView recyclerView;

    public TopTeenListObserver(int kind, DetailsFragment fragment, RecyclerView recyclerView) {
        this.kind = kind;
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChanged(Object value) {
        // A null value is ignored and the list keeps its previous layout and items.
        if (value != null) {
            recyclerView.setLayoutManager(new GridLayoutManager(fragment.requireActivity(), 4));
            recyclerView.addItemDecoration(new SpacingItemDecoration(3, ViewUtils.dpToPx(fragment.requireActivity(), 0)));
            // The value must be a PagedList; any other non-null type fails the cast.
            fragment.adapter.submitList((PagedList) value);
            recyclerView.setAdapter(fragment.adapter);
        }
    }
}

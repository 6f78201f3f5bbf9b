/*
 * Binds a paged list into the given RecyclerView when it arrives from LiveData, and kind chooses
 * the layout. Kind 0 uses a vertical linear list with the fragment's listAdapter. Kind 1 and every
 * other kind use a four-column grid with gridAdapter. Each non-null update sets the layout
 * manager, adds a spacing decoration, submits the list and attaches the adapter.
 */
package app.home;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.paging.PagedList;
import app.ads3.SpacingItemDecoration;
import app.ads3.ViewUtils;

public final class ListBindingObserver implements Observer {
    /**
     * Only 0 selects the linear layout; any other value gives the grid.
     */
    public final int kind;
    public final DetailsFragment fragment;
    public final RecyclerView recyclerView;

    public ListBindingObserver(DetailsFragment homeFragment2, RecyclerView recyclerView, int kind) {
        this.kind = kind;
        this.fragment = homeFragment2;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                PagedList listItemModel = (PagedList) value;
                // A null list leaves the RecyclerView exactly as it was.
                if (listItemModel != null) {
                    // LinearLayoutManager defaults to vertical orientation. setHasFixedSize is set
                    // only in this branch.
                    this.recyclerView.setLayoutManager(new LinearLayoutManager(this.fragment.getActivity()));
                    this.recyclerView.addItemDecoration(new SpacingItemDecoration(1, ViewUtils.dpToPx(this.fragment.requireActivity(), 0)));
                    this.recyclerView.setHasFixedSize(true);
                    // submitList runs before setAdapter, so the adapter already holds the list
                    // when it is attached.
                    this.fragment.listAdapter.submitList(listItemModel);
                    this.recyclerView.setAdapter(this.fragment.listAdapter);
                    return;
                }
                this.fragment.getClass();
                return;
            case 1:
                PagedList gridItemModel = (PagedList) value;
                if (gridItemModel != null) {
                    // GridLayoutManager with a span count of 4. The spacing decoration takes 3 and
                    // a spacing of 0 dp converted to pixels.
                    this.recyclerView.setLayoutManager(new GridLayoutManager((Context) this.fragment.requireActivity(), 4));
                    this.recyclerView.addItemDecoration(new SpacingItemDecoration(3, ViewUtils.dpToPx(this.fragment.requireActivity(), 0)));
                    this.fragment.gridAdapter.submitList(gridItemModel);
                    this.recyclerView.setAdapter(this.fragment.gridAdapter);
                    return;
                }
                this.fragment.getClass();
                return;
            default:
                PagedList defaultItemModel = (PagedList) value;
                if (defaultItemModel != null) {
                    this.recyclerView.setLayoutManager(new GridLayoutManager((Context) this.fragment.requireActivity(), 4));
                    this.recyclerView.addItemDecoration(new SpacingItemDecoration(3, ViewUtils.dpToPx(this.fragment.requireActivity(), 0)));
                    this.fragment.gridAdapter.submitList(defaultItemModel);
                    this.recyclerView.setAdapter(this.fragment.gridAdapter);
                    return;
                }
                this.fragment.getClass();
                return;
        }
    }
}

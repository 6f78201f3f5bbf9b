/*
 * Places each non-null paged list it observes into a four-column grid on the given recycler view,
 * using the fragment's shared adapter. The kind tag is stored, but both switch branches run the
 * same steps, so the tag does not change the outcome. Every update installs a new layout manager
 * and reattaches the same adapter instance.
 */
package app.home;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads3.SpacingItemDecoration;
import app.ads3.ViewUtils;
import androidx.paging.PagedList;

public final class RecyclerViewChangeObserver implements androidx.lifecycle.Observer {
    public final int kind;
    /**
     * Supplies both the activity used for sizing and the adapter that receives the list.
     */
    public final DetailsFragment fragment;
    public final RecyclerView recyclerView;

    public RecyclerViewChangeObserver(DetailsFragment containerFragment, RecyclerView inner, int tag) {
        this.kind = tag;
        this.fragment = containerFragment;
        this.recyclerView = inner;
    }

    @Override
    public final void onChanged(Object value) {
        final PagedList model;
        switch (kind) {
            case 0:
                model = (PagedList) value;
                int i = DetailsFragment.CLASS_INIT;
                // A null list is skipped, so the grid keeps showing its previous contents.
                if (model != null) {
                    // On every non-null update, a new 4-span GridLayoutManager replaces the one
                    // set before.
                    GridLayoutManager layoutManager = new GridLayoutManager(fragment.requireActivity(), 4);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.addItemDecoration(new SpacingItemDecoration(3, ViewUtils.dpToPx(fragment.requireActivity(), 0)));
                    // Submitting before attaching means the adapter already has the data when the
                    // view first lays out.
                    fragment.adapter.submitList(model);
                    recyclerView.setAdapter(fragment.adapter);
                }
                break;
            // Every tag other than 0 lands here and runs the same steps as case 0.
            default:
                model = (PagedList) value;
                int j = DetailsFragment.CLASS_INIT;
                if (model != null) {
                    GridLayoutManager layoutManager = new GridLayoutManager(fragment.requireActivity(), 4);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.addItemDecoration(new SpacingItemDecoration(3, ViewUtils.dpToPx(fragment.requireActivity(), 0)));
                    fragment.adapter.submitList(model);
                    recyclerView.setAdapter(fragment.adapter);
                }
        }
    }
}

/*
 * Observes LiveData and, for caseId 0, lays a paged list of casters out as a four-column grid in
 * the given RecyclerView. Other ids do nothing.
 */
package app.home;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads3.SpacingItemDecoration;
import app.ads3.ViewUtils;
import app.ui.PopularCastersAdapter;


public final class GridObserver implements Observer {
    /**
     * The three Object fields are read, for case 0, as a DetailsFragment, a RecyclerView and a
     * PopularCastersAdapter.
     */
    public final Object target;
    public final Object view;
    public final Object presenter;
    public final int caseId;

    public GridObserver(int caseId, Object target, Object view, Object presenter) {
        this.caseId = caseId;
        this.target = target;
        this.view = view;
        this.presenter = presenter;
    }

    @Override
    public final void onChanged(Object value) {
        int caseId = this.caseId;
        Object presenter = this.presenter;
        Object view = this.view;
        Object target = this.target;
        switch (caseId) {
            case 0: {
                DetailsFragment fragment = (DetailsFragment) target;
                RecyclerView recyclerView = (RecyclerView) view;
                PopularCastersAdapter adapter = (PopularCastersAdapter) presenter;
                androidx.paging.PagedList pagedList = (androidx.paging.PagedList) value;
                // A null page list leaves the RecyclerView untouched. Each non-null emission runs
                // all four steps again, including adding another decoration.
                if (pagedList != null) {
                    recyclerView.setLayoutManager(new GridLayoutManager(fragment.requireActivity(), 4));
                    // The spacing decoration receives 3 and a pixel value converted from 0 dp.
                    recyclerView.addItemDecoration(new SpacingItemDecoration(3, ViewUtils.dpToPx(fragment.requireActivity(), 0)));
                    adapter.submitList(pagedList);
                    recyclerView.setAdapter(adapter);
                }
            }break;
        }
    }
}

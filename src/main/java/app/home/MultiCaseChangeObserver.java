/*
 * Observes a LiveData and handles each new value in one of two ways, chosen by kind. Kind 0 places
 * a non-null paged list in a four-column grid using the fragment's adapter. Kind 1 passes a login
 * result, together with the URL stored at construction, to LoginActivity.onSocialLoginResult. Any
 * other kind ignores the value. target and extra must match the types cast in the chosen case.
 */
package app.home;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads3.SpacingItemDecoration;
import app.ads3.ViewUtils;
import androidx.paging.PagedList;
import status.ActionResult;

import com.telsavo.ui.login.LoginActivity;

public final class MultiCaseChangeObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final Object target;
    public final Object extra;

    @Override
    public final void onChanged(Object value) {
        final PagedList model;
        switch (kind) {
            case 0: {
                DetailsFragment fragment = (DetailsFragment) target;
                RecyclerView recyclerView = (RecyclerView) extra;
                model = (PagedList) value;
                int i = DetailsFragment.CLASS_INIT;
                // A null list leaves the recycler view exactly as it was.
                if (model != null) {
                    GridLayoutManager layoutManager = new GridLayoutManager(fragment.requireActivity(), 4);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.addItemDecoration(new SpacingItemDecoration(3, ViewUtils.dpToPx(fragment.requireActivity(), 0)));
                    // The list is submitted before the adapter is attached, so the adapter already
                    // holds the data when the view first binds.
                    fragment.adapter.submitList(model);
                    recyclerView.setAdapter(fragment.adapter);
                }
                break;
            }
            case 1: {
                LoginActivity activity = (LoginActivity) target;
                String url = (String) extra;
                ActionResult result = (ActionResult) value;
                // The static helper receives the activity explicitly, along with the URL captured
                // when this observer was created.
                LoginActivity.onSocialLoginResult(activity, url, result);
                break;
            }
        }
    }

    public MultiCaseChangeObserver(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }
}

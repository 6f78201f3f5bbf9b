/*
 * LiveData observer whose kind picks the update. Kind 2 fills a details fragment's grid from a
 * PagedList, kind 1 submits a cast member's filmography, kind 0 reloads a comment list from a
 * HomeResponse, and any other kind ignores changes. Case 0 has no body and falls through the
 * switch to the code after it.
 */
package app.ui.listeners;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.paging.PagedList;
import app.ads3.SpacingItemDecoration;
import app.ads3.ViewUtils;
import app.home.DetailsFragment;
import app.model.HomeResponse;
import app.ui.FilmographyAdapter;

import com.telsavo.ui.casts.CastDetailsActivity;

public final class LiveDataObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            default: {
                return;
            }
            case 2: {
                app.genres.ItemOpener filmographyAdapter;
                DetailsFragment detailsFragment = (DetailsFragment) first;
                RecyclerView recyclerView = (RecyclerView) second;
                PagedList listItemModel = (PagedList) value;
                // A null list is skipped, leaving the RecyclerView as it was. Each non-null value
                // sets a 4-column grid, adds a spacing decoration built with 3, and submits the
                // list to the fragment's adapter.
                if (listItemModel != null) {
                    recyclerView.setLayoutManager(new GridLayoutManager((Context) detailsFragment.requireActivity(), 4));
                    recyclerView.addItemDecoration(new SpacingItemDecoration(3, ViewUtils.getSpacing(detailsFragment.requireActivity(), 0)));
                    filmographyAdapter = detailsFragment.adapter;
                    filmographyAdapter.submitItem(listItemModel);
                    recyclerView.setAdapter(detailsFragment.adapter);
                }
                return;
            }
            case 1: {
                CastDetailsActivity castDetailsActivity = (CastDetailsActivity) first;
                FilmographyAdapter filmographyAdapter = (FilmographyAdapter) second;
                PagedList listItemModel = (PagedList) value;
                // Each change also starts observing the view model's liveData with a
                // UiStateObserver of kind 1, registered with the activity as lifecycle owner.
                castDetailsActivity.viewModel.liveData.observe(castDetailsActivity, new UiStateObserver(castDetailsActivity, 1));
                filmographyAdapter.submitList(listItemModel);
                return;
            }
            case 0:
        }
        CommentSubscriber adHolder = (CommentSubscriber) first;
        RecyclerView recyclerView = (RecyclerView) second;
        HomeResponse homeResponse = (HomeResponse) value;
        adHolder.activity.adapter.setData(homeResponse.getComments(), adHolder.activity, adHolder.activity.referrer, adHolder.activity.source);
        // The scroll target comes from the adapter already attached before setAdapter runs, so the
        // view must already have an adapter. With 5 items it scrolls to index 4; with 0 items it
        // targets -1.
        recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
        recyclerView.setAdapter(adHolder.activity.adapter);
        adHolder.activity.adapter.notifyDataSetChanged();
    }

    public LiveDataObserver(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}

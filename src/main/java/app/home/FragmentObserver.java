/*
 * Observes several LiveData sources for a details fragment; the type given at construction says
 * which payload arrives and how it is applied. Type 0 records a purchase in shared preferences.
 * Type 1 loads the latest anime episodes into the download queue adapter and toggles that section.
 * Type 2 fills the upcoming adapter. Any other type reads a count and, when it is zero or less,
 * loads the sections and observes them. All cases write into the fragment's fields and views, so
 * they should be delivered on the main thread.
 */
package app.home;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import java.util.List;

import app.ads.DownloadQueue;

import app.model.HomeResponse;

import app.presenter.DataManager;

import app.presenter.ItemRepository;

import app.sources.PurchaseRecord;

import upcoming.Upcoming;

import config.AdConfigHolder;
import app.settings.AuthState;
import config.CommentConfig;

import app.episodes.Episode3;

import responses.CountResponse;

import upcoming.ui.UpcomingAdapter;

public final class FragmentObserver implements Observer {
    public final int type;
    public final DetailsFragment fragment;

    public FragmentObserver(DetailsFragment detailsFragment, int i) {
        this.type = i;
        this.fragment = detailsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.type;
        DetailsFragment detailsFragment = this.fragment;
        switch (i) {
            case 0: {
                PurchaseRecord purchaseRecord = (PurchaseRecord) obj;
                int classInit = DetailsFragment.CLASS_INIT;
                // Integer.parseInt throws NumberFormatException if itemId is not numeric, and a
                // null item id fails on unboxing.
                if (purchaseRecord.getItem().getId().intValue() == Integer.parseInt(detailsFragment.itemId)) {
                    // Whether or not the ids match, the fragment's stored key and value are
                    // written, and the buyer is written under "brx". apply() writes
                    // asynchronously.
                    detailsFragment.editor.putString(detailsFragment.storedKey, detailsFragment.storedValue).apply();
                    detailsFragment.editor.putString("brx", purchaseRecord.getBuyer()).apply();
                    return;
                }
                detailsFragment.editor.putString(detailsFragment.storedKey, detailsFragment.storedValue).apply();
                detailsFragment.editor.putString("brx", purchaseRecord.getBuyer()).apply();
                return;
            }
            case 1:
                HomeResponse homeResponse = (HomeResponse) obj;
                DownloadQueue downloadQueue = detailsFragment.latestEpisodesAdapter;
                FragmentActivity requireActivity = detailsFragment.requireActivity();
                List<Episode3> latestEpisodesAnimes = homeResponse.getLatestEpisodesAnimes();
                AdConfigHolder adConfigHolder = detailsFragment.adConfigHolder;
                DataManager dataManager = detailsFragment.dataManager;
                CommentConfig commentConfig = detailsFragment.commentConfig;
                AuthState authState = detailsFragment.authState;
                ItemRepository itemRepository = detailsFragment.itemRepository;
                // The adapter receives the list and every dependency it uses before
                // notifyDataSetChanged. A rebind before these assignments would see the old
                // values.
                downloadQueue.items = latestEpisodesAnimes;
                downloadQueue.activity = requireActivity;
                downloadQueue.adConfigHolder = adConfigHolder;
                downloadQueue.dataManager = dataManager;
                downloadQueue.commentConfig = commentConfig;
                downloadQueue.authState = authState;
                downloadQueue.itemRepository = itemRepository;
                downloadQueue.notifyDataSetChanged();
                // The count is read after the refresh, so an empty list hides both the title and
                // the list (8 is View.GONE). Any other count shows them (0 is View.VISIBLE).
                if (detailsFragment.latestEpisodesAdapter.getItemCount() == 0) {
                    detailsFragment.binding.latestEpisodesTitle.setVisibility(8);
                    detailsFragment.binding.latestEpisodesRecyclerView.setVisibility(8);
                    return;
                }
                detailsFragment.binding.latestEpisodesTitle.setVisibility(0);
                detailsFragment.binding.latestEpisodesRecyclerView.setVisibility(0);
                return;
            case 2:
                HomeResponse homeResponse2 = (HomeResponse) obj;
                UpcomingAdapter upcomingAdapter = detailsFragment.upcomingAdapter;
                List<Upcoming> upcoming = homeResponse2.getUpcoming();
                AdConfigHolder adConfigHolder2 = detailsFragment.adConfigHolder;
                upcomingAdapter.items = upcoming;
                // The ad config holder is stored in the adapter's imageLoaderFactory field before
                // the refresh.
                upcomingAdapter.imageLoaderFactory = adConfigHolder2;
                upcomingAdapter.notifyDataSetChanged();
                return;
            default: {
                CountResponse countResponse = (CountResponse) obj;
                int classInit = DetailsFragment.CLASS_INIT;
                // A null count fails on unboxing. Any positive count returns at once and leaves
                // the sections untouched.
                if (countResponse.getCount().intValue() > 0) {
                    return;
                }
                // load is called before the sections LiveData is observed. The observer is bound
                // to the view lifecycle and is passed type 2 for HomeSectionObserver.
                detailsFragment.sectionsViewModel.load();
                detailsFragment.sectionsViewModel.sections.observe(detailsFragment.getViewLifecycleOwner(), new HomeSectionObserver(detailsFragment, 2));
                return;
            }
        }
    }
}

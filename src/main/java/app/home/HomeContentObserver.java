/*
 * Observes home-screen data and pushes it into the fragment's adapters and views, with one role
 * per mode. Mode 0 hands the featured list and the fragment's shared services to the download
 * controller and then reveals the content. Mode 1 fills the popular casters row. Other modes watch
 * action results. On an expired result they refresh the subscription and observe its status with
 * SubscriptionObserver mode 3, which saves the user and restarts at the splash screen.
 */
package app.home;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.ads.CasterAdapter;
import app.ads.DownloadController;
import app.model.HomeResponse;
import app.presenter.DataManager;
import app.presenter.ItemRepository;
import app.presenter.ProductFetcher;
import credits.Caster;
import media.MediaItem2;
import config.AdConfigHolder;
import app.settings.AuthState;
import config.CommentConfig;
import status.ActionResult;

import java.util.List;

public final class HomeContentObserver implements Observer<Object> {
    public final int mode;
    public final DetailsFragment fragment;

    public HomeContentObserver(DetailsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // 0 handles featured items, 1 handles casters, and any other value handles action results.
        switch (mode) {
            case 0:
                HomeResponse homeResponse = (HomeResponse) obj;
                DownloadController downloaderAdapter = fragment.downloadController;
                List<MediaItem2> list =
                        (List<MediaItem2>) ((List<MediaItem2>) (homeResponse.getFeatured()));
                FragmentActivity appCompatActivity = fragment.requireActivity();
                DataManager dataManager = fragment.dataManager;
                CommentConfig commentConfig = fragment.commentConfig;
                AdConfigHolder adConfigHolder = fragment.adConfig;
                AuthState authState = fragment.authState;
                ItemRepository itemRepository = fragment.itemRepository;
                ProductFetcher productFetcher = fragment.productFetcher;
                // All dependencies are assigned before notifyDataSetChanged so the rebind sees the
                // new list and the services together.
                downloaderAdapter.items = (list);
                downloaderAdapter.context = (appCompatActivity);
                downloaderAdapter.dataManager = (dataManager);
                downloaderAdapter.commentConfig = (commentConfig);
                downloaderAdapter.adConfig = (adConfigHolder);
                downloaderAdapter.authState = (authState);
                downloaderAdapter.itemRepository = (itemRepository);
                downloaderAdapter.productFetcher = (productFetcher);
                downloaderAdapter.notifyDataSetChanged();
                // The first load is marked done, and the progress bar is swapped for the content,
                // only once the featured list is bound.
                fragment.listLoaded = true;
                fragment.binding.contentLayout.setVisibility(View.VISIBLE);
                fragment.binding.progressBar.setVisibility(View.GONE);
                return;
            case 1:
                HomeResponse homeResponse2 = (HomeResponse) obj;
                CasterAdapter movieAdapter2222222 = fragment.casterAdapter;
                List<Caster> list3 =
                        (List<Caster>) ((List<Caster>) (homeResponse2.getPopularCasters()));
                FragmentActivity appCompatActivity3 = fragment.requireActivity();
                movieAdapter2222222.items = (list3);
                movieAdapter2222222.context = (appCompatActivity3);
                movieAdapter2222222.notifyDataSetChanged();
                // The count is read after the new list is set. An empty casters list hides both
                // its header and list, and a later non-empty one shows them again.
                if (fragment.casterAdapter.getItemCount() == 0) {
                    fragment.binding.castersHeader.setVisibility(View.GONE);
                    fragment.binding.castersList.setVisibility(View.GONE);
                } else {
                    fragment.binding.castersHeader.setVisibility(View.VISIBLE);
                    fragment.binding.castersList.setVisibility(View.VISIBLE);
                }
                return;
            default:
                ActionResult actionResult = (ActionResult) obj;
                // The message must be non-null here. Only the exact string "expired" starts the
                // refresh, and any other result is ignored.
                if (actionResult.getMessage().equals("expired")) {
                    fragment.subscriptionViewModel.refresh();
                    // Each expired result adds one more observer on the status LiveData, tied to
                    // the fragment's view lifecycle.
                    fragment.subscriptionViewModel.statusLiveData.observe(fragment.getViewLifecycleOwner(),
                            new SubscriptionObserver(fragment, 3));
                }
                return;
        }
    }
}

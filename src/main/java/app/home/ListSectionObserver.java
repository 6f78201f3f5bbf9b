/*
 * Fills the recommended and recents rows of the home screen from a HomeResponse, chosen by mode.
 * In other modes it watches action results for an expired subscription. Each row observer sets the
 * adapter's list and context, refreshes it, then shows or hides the row's header and list together
 * based on its item count. On an "expired" message it refreshes the subscription view model and
 * observes its status with HomeDataObserver in mode 3.
 */
package app.home;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.ads.MovieListAdapter;
import app.ads.MovieListAdapter2;
import app.model.HomeResponse;
import media.MediaItem2;
import status.ActionResult;

import java.util.List;

public final class ListSectionObserver implements Observer<Object> {
    public final int mode;
    public final DetailsFragment fragment;

    public ListSectionObserver(DetailsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (mode) {
            case 0:
                HomeResponse homeResponse = (HomeResponse) obj;
                MovieListAdapter2 movieListAdapter2 = fragment.movieAdapter2;
                List<MediaItem2> list =
                        (List<MediaItem2>) ((List<MediaItem2>) (homeResponse.getRecommended()));
                FragmentActivity activity = fragment.requireActivity();
                // MovieListAdapter2 keeps its list in a field named movies, not the items field
                // the other adapters use.
                movieListAdapter2.movies = (list);
                movieListAdapter2.context = (activity);
                movieListAdapter2.notifyDataSetChanged();
                // Visibility is decided after notifyDataSetChanged so the check uses the new list.
                // An empty result hides both views, and a non-empty one shows both.
                if (fragment.movieAdapter2.getItemCount() == 0) {
                    fragment.binding.recommendedHeader.setVisibility(View.GONE);
                    fragment.binding.recommendedList.setVisibility(View.GONE);
                } else {
                    fragment.binding.recommendedHeader.setVisibility(View.VISIBLE);
                    fragment.binding.recommendedList.setVisibility(View.VISIBLE);
                }
                return;
            case 1:
                HomeResponse homeResponse2 = (HomeResponse) obj;
                MovieListAdapter movieListAdapter = fragment.movieAdapter;
                List<MediaItem2> list2 =
                        (List<MediaItem2>) ((List<MediaItem2>) (homeResponse2.getRecents()));
                FragmentActivity activity2 = fragment.requireActivity();
                movieListAdapter.items = (list2);
                movieListAdapter.context = (activity2);
                movieListAdapter.notifyDataSetChanged();
                if (fragment.movieAdapter.getItemCount() == 0) {
                    fragment.binding.recentsHeader.setVisibility(View.GONE);
                    fragment.binding.recentsList.setVisibility(View.GONE);
                } else {
                    fragment.binding.recentsHeader.setVisibility(View.VISIBLE);
                    fragment.binding.recentsList.setVisibility(View.VISIBLE);
                }
                return;
            default:
                ActionResult actionResult = (ActionResult) obj;
                // Only an exact "expired" message triggers anything, and the message must not be
                // null.
                if (actionResult.getMessage().equals("expired")) {
                    fragment.subscriptionViewModel.refresh();
                    // Another observer is added on every expired result. Each one lives until the
                    // fragment's view is destroyed.
                    fragment.subscriptionViewModel.statusLiveData.observe(fragment.getViewLifecycleOwner(),
                            new HomeDataObserver(fragment, 3));
                }
                return;
        }
    }
}

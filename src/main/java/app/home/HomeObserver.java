/*
 * Feeds LiveData updates into the home fragment's views and adapters; kind fixes which value type
 * onChanged casts to. Kind 0 handles a ProductResponse for the drawer header, kind 1 the series of
 * a HomeResponse, and any other kind that response's latest episodes. The adapter cases write the
 * list and its dependencies straight into the adapter's public fields. They then call
 * notifyDataSetChanged and show or hide the section by item count.
 */
package app.home;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.episodes.Episode3;
import app.model.HomeResponse;
import media.MediaItem2;
import da.ProductResponse;
import config.AdConfigHolder;
import app.settings.AuthState;
import config.CommentConfig;
import repository.MediaRepository;
import app.ads.EpisodeListAdapter;
import app.ads.SeriesAdapter;

import java.util.List;

public final class HomeObserver implements Observer {
    /**
     * Only 0 and 1 have their own branches; every other value takes the episodes branch.
     */
    public final int kind;
    public final DetailsFragment fragment;

    public HomeObserver(DetailsFragment homeFragment2, int kind) {
        this.kind = kind;
        this.fragment = homeFragment2;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                ProductResponse productResponse = (ProductResponse) value;
                // A non-null response is saved as the session user. Status 0 shows statusView (0
                // is View.VISIBLE), and any other status hides it (8 is View.GONE).
                if (productResponse != null) {
                    this.fragment.userSessionManager.saveUser(productResponse);
                    if (productResponse.getStatus().intValue() == 0) {
                        this.fragment.navHeaderBinding.statusView.setVisibility(0);
                        return;
                    } else {
                        this.fragment.navHeaderBinding.statusView.setVisibility(8);
                        return;
                    }
                }
                // A null response hides the status view without touching the saved user.
                this.fragment.navHeaderBinding.statusView.setVisibility(8);
                return;
            case 1:
                HomeResponse homeResponse = (HomeResponse) value;
                SeriesAdapter seriesAdapter = this.fragment.seriesAdapter;
                List<MediaItem2> series = homeResponse.getSeries();
                FragmentActivity activity = this.fragment.requireActivity();
                // Fields are assigned before notifyDataSetChanged so that the redraw reads the new
                // list.
                seriesAdapter.items = series;
                seriesAdapter.activity = activity;
                seriesAdapter.notifyDataSetChanged();
                // The count is read from the adapter after the update. Zero hides both the header
                // layout and the recycler; for example, an empty series list removes the whole
                // section.
                if (this.fragment.seriesAdapter.getItemCount() == 0) {
                    this.fragment.binding.seriesLayout.setVisibility(8);
                    this.fragment.binding.seriesRecycler.setVisibility(8);
                } else {
                    this.fragment.binding.seriesLayout.setVisibility(0);
                    this.fragment.binding.seriesRecycler.setVisibility(0);
                }
                return;
            default:
                HomeResponse latestResponse = (HomeResponse) value;
                EpisodeListAdapter episodeListAdapter = this.fragment.episodeListAdapter;
                FragmentActivity episodesActivity = this.fragment.requireActivity();
                List<Episode3> episodes = latestResponse.getLatestEpisodes();
                AdConfigHolder settingsManager = this.fragment.settingsManager;
                MediaRepository mediaRepository = this.fragment.mediaRepository;
                AuthState userSessionManager = this.fragment.userSessionManager;
                CommentConfig credentialsManager = this.fragment.credentialsManager;
                // On every update the episode adapter gets its list, the activity and five
                // managers or repositories from the fragment, so they match the fragment's current
                // ones.
                episodeListAdapter.items = episodes;
                episodeListAdapter.activity = episodesActivity;
                episodeListAdapter.settingsManager = settingsManager;
                episodeListAdapter.mediaRepository = mediaRepository;
                episodeListAdapter.userSessionManager = userSessionManager;
                episodeListAdapter.credentialsManager = credentialsManager;
                episodeListAdapter.repository = this.fragment.dataManager;
                episodeListAdapter.notifyDataSetChanged();
                // Same visibility rule as the series branch, applied to the episodes section.
                if (this.fragment.episodeListAdapter.getItemCount() == 0) {
                    this.fragment.binding.episodesLayout.setVisibility(8);
                    this.fragment.binding.episodesRecycler.setVisibility(8);
                } else {
                    this.fragment.binding.episodesLayout.setVisibility(0);
                    this.fragment.binding.episodesRecycler.setVisibility(0);
                }
                return;
        }
    }
}

/*
 * Routes LiveData emissions to different screens through one observer class. The int given at
 * construction picks a branch of onChanged, and the target is cast to the type that branch
 * expects. Branches 0 to 3 hand a PagedList to a genres listener's fragment adapter. Branches 4
 * and 7 pass a profile state to a static handler. Branches 5 and 10 show or hide download
 * progress, and 6, 8 and 9 fill favourites, player-link and related-series lists. A mismatched
 * target throws ClassCastException, and a type outside 0 to 10 does nothing.
 */
package app.genres;

import android.view.View;

import androidx.activity.result.e_2;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FavouriteMoviesBinding;
import app.databinding.PlayerBinding;

import app.cast.ui.EmbedPlayerHost;

import com.telsavo.ui.login.LoginActivity;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;
import com.telsavo.ui.payment.PaymentStripe;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;

import config.AdConfigHolder;

import app.favourites.FavouriteMoviesFragment2;
import app.favourites.ShowListAdapter;

import java.util.List;

import app.ads2.PlayerLinkAdapter;

import media.MediaItem2;

import app.model.HomeResponse;

import prefs.PrefKeys;

import app.episodes.RelatedSeriesAdapter;

import media.DownloadState;

import ua.ProfileUpdateState;

import app.ads3.SpacingItemDecoration;
import app.ads3.ViewUtils;

import androidx.paging.PagedList;

public final class ForwardingObserver implements Observer {

    public final int type;
    /**
     * Cast according to type; for example, SortSpinnerListener builds one with type 0 for its
     * by-year list.
     */
    public final Object target;

    @Override
    public final void onChanged(Object data) {
        int type = this.type;
        Object instance = this.target;
        switch (type) {
            case 0:
                // Cases 0 to 3 differ only in the listener type they cast to; each replaces the
                // fragment adapter's list with the new PagedList.
                SortSpinnerListener t = (SortSpinnerListener) instance;
                PagedList items = (PagedList) data;

                t.fragment.adapter.submitList(items);
                return;
            case 1:
                ListItemFragment t2 = (ListItemFragment) instance;
                PagedList items2 = (PagedList) data;

                t2.fragment.adapter.submitList(items2);
                return;
            case 2:
                EasyPlexClickListener2 t3 = (EasyPlexClickListener2) instance;
                PagedList items3 = (PagedList) data;

                t3.fragment.adapter.submitList(items3);
                return;
            case 3:
                StreamPlayerCallback function2 = (StreamPlayerCallback) instance;
                PagedList items4 = (PagedList) data;

                function2.fragment.adapter.submitList(items4);
                return;
            case 4:
                // The login and payment screens take the profile state the same way, through the
                // target's static onProfileUpdate.
                LoginActivity.onProfileUpdate((LoginActivity) instance, (ProfileUpdateState) data);
                return;
            case 5:
                MovieDetailsActivity movieActivity = (MovieDetailsActivity) instance;
                DownloadState movieDownload = (DownloadState) data;
                // A null state hides the whole download block, including the loader.
                if (movieDownload != null) {
                    movieActivity.binding.downloadLoader.setVisibility(View.GONE);

                    // Showing progress needs a recorded downloaded amount, the signed-in user's id
                    // matching the download's user id, and this device's id matching the
                    // download's device id.
                    if (movieDownload.getDownloaded() != null && movieActivity.authManager.getUserInfo().getId() != null
                            && movieActivity.authManager.getUserInfo().getId().intValue() == movieDownload.getUserId()
                            && movieDownload.getDeviceId().equals(ViewUtils.getDeviceId(movieActivity))) {

                        // The percentage is computed in double arithmetic: 250 downloaded of 1000
                        // total gives 25.0, shown as 25. A zero total yields infinity or NaN
                        // rather than an exception.
                        double progress = (movieDownload.getDownloaded() * 100.0) / movieDownload.getTotal();
                        movieActivity.binding.downloadTitle.setText(movieActivity.currentMedia.getTitle());
                        movieActivity.binding.downloadSize.setText(ViewUtils.formatSize
                                (e_2.d(movieDownload, movieDownload.getTotal().intValue()), true));
                        movieActivity.binding.downloadProgress.setProgress((int) progress);

                    } else {
                        movieActivity.binding.downloadProgress.setProgress(0);
                        movieActivity.binding.downloadProgress.setVisibility(View.GONE);
                    }
                    // This test checks the user but not the device, so it can override the block
                    // above. The right user on another device ends with the bar visible at
                    // progress 0, next to the size and info.
                    if (movieDownload.getDownloaded() != null && movieActivity.authManager.getUserInfo().getId() != null
                            && movieActivity.authManager.getUserInfo().getId().intValue() == movieDownload.getUserId()) {
                        movieActivity.binding.downloadProgress.setVisibility(View.VISIBLE);
                        movieActivity.binding.downloadSize.setVisibility(View.VISIBLE);
                        movieActivity.binding.downloadInfo.setVisibility(View.VISIBLE);

                    } else {
                        movieActivity.binding.downloadProgress.setVisibility(View.GONE);
                        movieActivity.binding.downloadSize.setVisibility(View.GONE);
                        movieActivity.binding.downloadInfo.setVisibility(View.GONE);
                    }
                } else {
                    movieActivity.binding.downloadProgress.setVisibility(View.GONE);
                    movieActivity.binding.downloadSize.setVisibility(View.GONE);
                    movieActivity.binding.downloadInfo.setVisibility(View.GONE);
                    movieActivity.binding.downloadLoader.setVisibility(View.GONE);
                }
                return;
            case 6:
                FavouriteMoviesFragment2 favouritesFragment = (FavouriteMoviesFragment2) instance;
                List shows = (List) data;

                // The adapter is set again on each emission, then given the new shows and the
                // fragment's activity before the refresh. The empty view shows when the list has
                // no items.
                favouritesFragment.binding.moviesList.setAdapter(favouritesFragment.showAdapter);
                ShowListAdapter listAdapter2 = favouritesFragment.showAdapter;
                // requireActivity throws IllegalStateException if the fragment is detached when
                // the data arrives.
                FragmentActivity context = favouritesFragment.requireActivity();
                listAdapter2.items = shows;
                listAdapter2.context = context;
                listAdapter2.notifyDataSetChanged();
                FavouriteMoviesBinding favouriteMoviesBinding = favouritesFragment.binding;
                favouriteMoviesBinding.moviesList.setEmptyView(favouriteMoviesBinding.emptyView);
                return;
            case 7:
                PaymentStripe.onProfileUpdate((PaymentStripe) instance, (ProfileUpdateState) data);
                return;
            case 8:
                EasyPlexMainPlayer mainPlayer = (EasyPlexMainPlayer) instance;
                MediaItem2 streamLinks = (MediaItem2) data;

                List links = streamLinks.getLinks();
                // Each emission builds a new PlayerLinkAdapter and layout manager instead of
                // updating the old adapter.
                mainPlayer.binding.linksRecycler.setLayoutManager(new LinearLayoutManager(mainPlayer));
                mainPlayer.binding.linksRecycler.setHasFixedSize(true);
                mainPlayer.linkAdapter = new PlayerLinkAdapter();
                EasyPlexMainPlayer player = mainPlayer.instance;
                AdConfigHolder config = mainPlayer.adConfigHolder;
                mainPlayer.linkAdapter.links = (links);
                mainPlayer.linkAdapter.context = (mainPlayer);
                mainPlayer.linkAdapter.adConfig = (config);
                mainPlayer.linkAdapter.notifyDataSetChanged();
                // The player is assigned before the adapter is attached below, so it is in place
                // when rows bind.
                mainPlayer.linkAdapter.player = (player);

                mainPlayer.binding.linksRecycler.setAdapter(mainPlayer.linkAdapter);
                return;
            case 9:
                SerieDetailsActivity serieActivity = (SerieDetailsActivity) instance;
                HomeResponse homeResponses = (HomeResponse) data;

                // A new adapter is built on each emission from the response's related series.
                RelatedSeriesAdapter moviesAdapter2 = new RelatedSeriesAdapter();
                moviesAdapter2.items = (homeResponses.getRelateds());
                moviesAdapter2.notifyDataSetChanged();

                // The activity, and those below it with the same affinity, are finished when
                // allowed is false. The same happens below when the stored preference equals its
                // default. The rest of the setup still runs in this call.
                if (!serieActivity.allowed) {
                    serieActivity.finishAffinity();
                }
                serieActivity.binding.relatedRecycler.setAdapter(moviesAdapter2);
                serieActivity.binding.relatedRecycler.setHasFixedSize(true);
                serieActivity.binding.relatedRecycler.setNestedScrollingEnabled(false);
                serieActivity.binding.relatedRecycler.setLayoutManager(new LinearLayoutManager(serieActivity, RecyclerView.HORIZONTAL, false));
                serieActivity.binding.relatedRecycler.addItemDecoration(new SpacingItemDecoration(1, ViewUtils.dpToPx(serieActivity, 0)));
                if (serieActivity.preferences.getString(PrefKeys.prefKey(), PrefKeys.prefDefault()).equals(PrefKeys.prefDefault())) {
                    serieActivity.finishAffinity();
                }

                // noRelated is shown only when the adapter reports no items.
                if (moviesAdapter2.getItemCount() == 0)
                    serieActivity.binding.noRelated.setVisibility(View.VISIBLE);

                else
                    serieActivity.binding.noRelated.setVisibility(View.GONE);

                return;
            case 10:
                EmbedPlayerHost.ConfirmHandler holder = (EmbedPlayerHost.ConfirmHandler) instance;
                DownloadState download = (DownloadState) data;

                PlayerBinding itemBinding =
                        holder.binding;
                // The layout is shown only for a state with a downloaded amount, belonging to the
                // signed-in user on this device. Every other case falls through to hide it.
                if (download != null && download.getDownloaded() != null) {

                    EmbedPlayerHost host = holder.outer;
                    if (host.authManager.getUserInfo().getId() != null && host.authManager.getUserInfo().getId().intValue() == download.getUserId()
                            && download.getDeviceId().equals(ViewUtils.getDeviceId(host.context))) {

                        // Same percentage as case 5; for example, 600 of 800 gives 75.
                        double progress = (download.getDownloaded() * 100.0) / download.getTotal();

                        itemBinding.downloadLayout.setVisibility(View.VISIBLE);
                        itemBinding.downloadProgress.setProgress((int) progress);
                        String size = ViewUtils.formatSize
                                (e_2.d(download, download.getTotal()), true);
                        itemBinding.downloadSize.setText(size);

                        return;
                    }

                }
                itemBinding.downloadLayout.setVisibility(View.GONE);
                return;
        }
    }

    /**
     * The argument order is target first, then branch number, the reverse of the field order.
     */
    public ForwardingObserver(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }
}

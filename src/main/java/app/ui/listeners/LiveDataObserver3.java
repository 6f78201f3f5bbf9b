/*
 * One LiveData observer class serves several screens: kind, fixed at construction, decides what
 * target is and how each emitted value is applied to it. Paged emissions go to a list adapter
 * through submitList, and a reset state goes to the password screen. Favourites and player sources
 * rebuild their adapters, and cast credits fill a new cast list. An upcoming title fills its
 * views, opens its trailer and closes the activity.
 */
package app.ui.listeners;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telsavo.ui.login.PasswordForget;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import com.telsavo.ui.upcoming.UpcomingTitlesActivity;

import java.util.List;

import app.ads2.PlayerFragment;
import app.ads3.ViewUtils;
import app.databinding.FavouriteMoviesBinding;
import app.favourites.FavouriteMovieListAdapter;
import app.favourites.FavouriteMoviesFragment;
import app.genres.CategorySelectionListener;
import app.genres.FilterSelectionListener;
import app.ui.list.CastListAdapter;
import ua.ProfileUpdateState;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import credits.CreditsResponse;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import media.MediaItem2;
import androidx.paging.PagedList;
import app.episode.Episode2;
import upcoming.Upcoming;

public final class LiveDataObserver3 implements Observer {
    /**
     * Case key; 0 to 7 are handled, and any other value makes onChanged do nothing.
     */
    public final int kind;
    /**
     * Must be the object the kind expects, such as an EpisodesFragment for 0 or a
     * SerieDetailsActivity for 6; a mismatch throws ClassCastException on the first emission.
     */
    public final Object target;

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {

            case 0: {
                EpisodesFragment selectionListener = (EpisodesFragment) this.target;
                PagedList listItem = (PagedList) object;
                // Each emitted PagedList replaces the one the episodes adapter shows; cases 1 and
                // 2 do the same for the category and filter adapters.
                selectionListener.episodesAdapter.submitList(listItem);
                break;
            }
            case 1: {
                CategorySelectionListener categoryListener = (CategorySelectionListener) this.target;
                PagedList listItem = (PagedList) object;
                categoryListener.outer.adapter.submitList(listItem);
                break;
            }
            case 2: {
                FilterSelectionListener filterListener = (FilterSelectionListener) this.target;
                PagedList listItem = (PagedList) object;
                filterListener.outer.adapter.submitList(listItem);
                break;
            }
            case 3: {
                PasswordForget passwordForget = (PasswordForget) this.target;
                ProfileUpdateState profileUpdateState = (ProfileUpdateState) object;
                // The static handler receives both the screen and the new state; all reaction to
                // the reset result lives there.
                PasswordForget.handleResetState(passwordForget, profileUpdateState);
                break;
            }
            case 4: {
                FavouriteMoviesFragment favouriteMoviesFragment = (FavouriteMoviesFragment) this.target;
                List movieModels = (List) object;
                FavouriteMovieListAdapter favouriteMovieListAdapter = favouriteMoviesFragment.adapter;
                FragmentActivity activity = favouriteMoviesFragment.requireActivity();
                // Items, context and listener are assigned before notifyDataSetChanged, so the
                // refresh binds rows with the new list and the current activity.
                favouriteMovieListAdapter.items = movieModels;
                favouriteMovieListAdapter.context = activity;
                favouriteMovieListAdapter.listener = favouriteMoviesFragment;
                favouriteMovieListAdapter.notifyDataSetChanged();
                favouriteMoviesFragment.binding.listView.setAdapter(favouriteMoviesFragment.adapter);
                FavouriteMoviesBinding favouriteMoviesBinding = favouriteMoviesFragment.binding;
                // The list view shows the empty view in place of rows whenever the emitted list is
                // empty.
                favouriteMoviesBinding.listView.setEmptyView(favouriteMoviesBinding.emptyView);
                break;
            }
            case 5: {
                EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) this.target;
                MediaItem2 videosNewQuality = (MediaItem2) object;
                int n = EasyPlexMainPlayer.NO_FLAG;
                // Each emission builds a fresh vertical layout manager and a new sources adapter,
                // which replaces the one stored in sourcesAdapter.
                easyPlexMainPlayer.binding.sourcesList.setLayoutManager(new LinearLayoutManager(easyPlexMainPlayer));
                easyPlexMainPlayer.binding.sourcesList.setHasFixedSize(true);
                PlayerFragment playerFragment = new PlayerFragment();
                easyPlexMainPlayer.sourcesAdapter = playerFragment;
                // The adapter's rows are the videos of the emitted media item; a null item throws
                // NullPointerException here.
                List<Episode2> sourceList = videosNewQuality.getVideos();
                playerFragment.items = sourceList;
                playerFragment.adConfigHolder = easyPlexMainPlayer.adConfigHolder;
                playerFragment.player = easyPlexMainPlayer;
                playerFragment.notifyDataSetChanged();
                // The callback is set after notifyDataSetChanged but before setAdapter, so it is
                // in place before the list binds any row.
                playerFragment.callback = easyPlexMainPlayer.instance;
                easyPlexMainPlayer.binding.sourcesList.setAdapter(easyPlexMainPlayer.sourcesAdapter);
                break;
            }
            case 6: {
                SerieDetailsActivity serieDetailsActivity = (SerieDetailsActivity) this.target;
                CreditsResponse actorResults = (CreditsResponse) object;
                // A new cast adapter is made for each credits emission, built from the activity's
                // settings and cast option and filled with the cast list.
                serieDetailsActivity.castAdapter = new CastListAdapter(serieDetailsActivity.settingsManager, serieDetailsActivity, serieDetailsActivity.castOption);
                serieDetailsActivity.castAdapter.setItems(actorResults.getCast());
                serieDetailsActivity.binding.castList.setAdapter(serieDetailsActivity.castAdapter);
                break;
            }
            case 7: {
                UpcomingTitlesActivity upcomingTitlesActivity = (UpcomingTitlesActivity) this.target;
                Upcoming upcomingModel = (Upcoming) object;
                int n = UpcomingTitlesActivity.NO_FLAG;
                // A null upcoming value leaves the screen as it is; otherwise the views are
                // filled, the trailer is opened and the activity is finished.
                if (upcomingModel != null) {
                    String imageUrl = upcomingModel.getImageUrl();
                    String titleModule = upcomingModel.getTitle();
                    String releaseDateString = upcomingModel.getReleaseDate();
                    String overview = upcomingModel.getOverview();
                    // The title is set first, then the image is loaded as a center-cropped bitmap
                    // with a cross-fade and automatic disk caching into the image view.
                    upcomingTitlesActivity.binding.title.setText(titleModule);
                    ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(upcomingTitlesActivity.getApplicationContext())
                            .asBitmap().load(imageUrl).centerCrop()).transition(BitmapTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(upcomingTitlesActivity.binding.image);
                    upcomingTitlesActivity.binding.releaseDate.setText(releaseDateString);
                    upcomingTitlesActivity.binding.overview.setText(overview);
                    // The trailer URL fills both the second and the last argument. finish follows
                    // at once and closes this screen, whatever openTrailer does.
                    ViewUtils.openTrailer(
                            upcomingTitlesActivity, upcomingModel.getTrailerUrl(), upcomingModel.getTitle(), upcomingModel.getTrailerId(), upcomingTitlesActivity.settingsManager, upcomingModel.getTrailerUrl()
                    );
                    upcomingTitlesActivity.finish();
                }
                break;
            }
        }
    }

    /**
     * Target comes first and kind second; both stay fixed for the observer's life.
     */
    public LiveDataObserver3(Object object, int n) {
        this.kind = n;
        this.target = object;
    }
}

/*
 * Serves as a single LiveData observer class for many screens: the constructor takes a target
 * object and a case number, and onChanged casts both the target and the emitted value to the types
 * that case expects before updating that screen. The cases cover the anime episode list, cast
 * details, three genre screens, a genre grid, favourite series, the player's related list, profile
 * editing, series comments, settings login status, the streaming favourite state and the trailer
 * preview. Each case ends with return, so exactly one branch runs per emission, and a wrong target
 * or value type for the case throws ClassCastException. Some cases install further click, spinner
 * or observer listeners, so that work is repeated on every emission.
 */
package app.ui.listeners;

import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telsavo.R;
import com.telsavo.ui.casts.CastDetailsActivity;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.player.activities.RelatedMediaCallback;
import com.telsavo.ui.player.activities.RelatedMediaLoader;
import com.telsavo.ui.profile.EditProfileActivity;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import com.telsavo.ui.settings.SettingsActivity;
import com.telsavo.ui.streaming.StreamingetailsActivity;
import com.telsavo.ui.trailer.TrailerPreviewActivity;

import status.ActionResult;
import buttons.ButtonClickListener;
import credits.Caster;
import app.favourites.MovieListAdapter;
import app.favourites.FavouriteSeriesFragment;
import ia.GenreResponse;
import genres.GenreGridFragment;
import genres.GenreGridSpinnerListener;
import app.genres.GenreSpinnerListener;
import app.genres.GenresFragment;
import genres.MovieGenreSpinnerListener;
import genres.MoviesGenresFragment;
import genres.SerieGenreSpinnerListener;
import genres.SeriesGenresFragment;
import app.ui.ActionClickListener;
import app.model.HomeResponse;
import androidx.paging.PagedList;
import media.MediaItem2;
import ua.ProfileUpdateState;
import da.ProductResponse;
import app.ads3.DialogHelper;
import app.ads3.SpacingItemDecoration;
import app.ads3.ViewUtils;

import java.util.List;

// Routes an observed value to the handler selected by caseId.
public final class ObserverDispatcher implements androidx.lifecycle.Observer {
    /**
     * Chooses which branch of onChanged runs; any value not matched by a case does nothing.
     */
    public final int caseId;
    /**
     * Screen or listener the value is delivered to; its runtime type must match what the chosen
     * case casts it to.
     */
    public final Object target;

    public ObserverDispatcher(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        int type = this.caseId;
        Object obj = this.target;
        switch (type) {
            case 0:
                // Case 0 is registered by AnimeItemSelectedListener; it submits to whatever
                // adapter the activity holds at emission time, and that listener replaces the
                // adapter on each season choice.
                AnimeItemSelectedListener selectedListener = (AnimeItemSelectedListener) obj;
                PagedList medias = (PagedList) value;
                selectedListener.activity.episodesAdapter.submitList(medias);
                return;
            case 1:
                CastDetailsActivity castActivity = (CastDetailsActivity) obj;
                Caster castMedia = (Caster) value;
                // Each cast emission rebinds the favourite, back and share buttons to the new
                // Caster, then swaps the loader for the content; 8 and 0 are View.GONE and
                // View.VISIBLE.
                castActivity.binding.favoriteButton.setOnClickListener(new ClickHandler(2, castActivity, castMedia));
                castActivity.binding.backButton.setOnClickListener(new ActionClickListener2(1, castActivity, castMedia));
                castActivity.binding.shareButton.setOnClickListener(new ActionClickListener(0, castActivity, castMedia));
                castActivity.binding.loader.setVisibility(8);
                castActivity.binding.content.setVisibility(0);
                return;
            case 2:
                GenresFragment genresFragment = (GenresFragment) obj;
                GenreResponse genres = (GenreResponse) value;
                int i2 = GenresFragment.DEFAULT_POSITION;
                genresFragment.getClass();
                // A non-empty genre list hides the no-results view and fills the spinner; an empty
                // list only shows no-results and leaves the spinner as it was.
                if (!genres.getGenres().isEmpty()) {
                    genresFragment.binding.noResults.setVisibility(8);
                    genresFragment.binding.genreSpinner.setItem(genres.getGenres());
                    genresFragment.binding.genreSpinner.setOnItemSelectedListener(new GenreSpinnerListener(genresFragment));
                    return;
                }
                genresFragment.binding.noResults.setVisibility(0);
                return;
            case 3:
                MoviesGenresFragment moviesFragment = (MoviesGenresFragment) obj;
                GenreResponse genres2 = (GenreResponse) value;
                // Unlike case 2, the filter button is wired before the emptiness check, so it is
                // set even when no genres came back.
                moviesFragment.binding.filterButton.setOnClickListener(new ButtonClickListener(moviesFragment, 2));
                if (!genres2.getGenres().isEmpty()) {
                    moviesFragment.binding.noResults.setVisibility(8);
                    moviesFragment.binding.genreSpinner.setItem(genres2.getGenres());
                    moviesFragment.binding.genreSpinner.setOnItemSelectedListener(new MovieGenreSpinnerListener(moviesFragment));
                    return;
                }
                moviesFragment.binding.noResults.setVisibility(0);
                return;
            case 4:
                SeriesGenresFragment seriesFragment = (SeriesGenresFragment) obj;
                GenreResponse genres3 = (GenreResponse) value;
                // Same flow as case 3, but the filter button uses ClickDispatcher with code 4 and
                // the spinner gets a series listener.
                seriesFragment.binding.filterButton.setOnClickListener(new ClickDispatcher(seriesFragment, 4));
                if (!genres3.getGenres().isEmpty()) {
                    seriesFragment.binding.noResults.setVisibility(8);
                    seriesFragment.binding.genreSpinner.setItem(genres3.getGenres());
                    seriesFragment.binding.genreSpinner.setOnItemSelectedListener(new SerieGenreSpinnerListener(seriesFragment));
                    return;
                }
                seriesFragment.binding.noResults.setVisibility(0);
                return;
            case 5:
                GenreGridSpinnerListener gridListener = (GenreGridSpinnerListener) obj;
                PagedList tvshows = (PagedList) value;
                // A null paged list is ignored; otherwise the grid gets four columns and a cache
                // of 12 item views before the list is submitted and the adapter attached.
                if (tvshows != null) {
                    GenreGridFragment gridFragment = gridListener.fragment;
                    gridFragment.binding.recyclerView.setLayoutManager(new GridLayoutManager(gridFragment.getActivity(), 4));
                    gridFragment.binding.recyclerView.addItemDecoration(new SpacingItemDecoration(3, ViewUtils.dpToPx(gridFragment.requireActivity(), 0)));
                    gridFragment.binding.recyclerView.setItemViewCacheSize(12);
                    gridFragment.adapter.submitItems(tvshows);
                    gridFragment.binding.recyclerView.setAdapter(gridFragment.adapter);
                    return;
                }
                return;
            case 6:
                FavouriteSeriesFragment favouriteFragment = (FavouriteSeriesFragment) obj;
                ProductResponse response = (ProductResponse) value;
                // The favourites adapter's items and context are assigned directly, then
                // notifyDataSetChanged redraws it; the list view shows emptyView whenever the
                // adapter has no items.
                MovieListAdapter listAdapter = favouriteFragment.listAdapter;
                List<MediaItem2> list = response.getMedias();
                FragmentActivity fragmentActivity = favouriteFragment.requireActivity();
                listAdapter.items = list;
                listAdapter.context = fragmentActivity;
                listAdapter.notifyDataSetChanged();
                favouriteFragment.binding.listView.setAdapter(favouriteFragment.listAdapter);
                favouriteFragment.binding.listView.setEmptyView(favouriteFragment.binding.emptyView);
                return;
            case 7:
                RelatedMediaLoader loader = (RelatedMediaLoader) obj;
                PagedList medias2 = (PagedList) value;
                // loader.caller.this$0 leads back to the callback, whose host holds the player
                // activity with the related list and its adapter.
                RelatedMediaCallback callback = loader.caller.this$0;
                if (medias2 != null) {
                    // A non-null list gets a horizontal layout (orientation 0, not reversed) and
                    // is submitted; the adapter is attached to the related list even when the
                    // value is null.
                    callback.host.player.binding.relatedList.setLayoutManager(new LinearLayoutManager(callback.host.player, 0, false));
                    EasyPlexMainPlayer easyPlexMainPlayer = callback.host.player;
                    easyPlexMainPlayer.binding.relatedList.addItemDecoration(new SpacingItemDecoration(1, ViewUtils.dpToPx(easyPlexMainPlayer, 0)));
                    callback.host.player.castBinding.submitList(medias2);
                }
                callback.host.player.binding.relatedList.setAdapter(callback.host.player.castBinding);
                return;
            case 8:
                EditProfileActivity profileActivity = (EditProfileActivity) obj;
                ProfileUpdateState state = (ProfileUpdateState) value;
                int i6 = EditProfileActivity.DEFAULT_VALUE;
                profileActivity.getClass();
                // Only SUCCESS counts: the user is told, Settings is opened and this activity
                // finishes; any other status restores the form and shows a failure toast.
                if (state.status == ProfileUpdateState.Status.SUCCESS) {
                    Toast.makeText(profileActivity, "Your profile has been updated successfully ! ", 0).show();
                    profileActivity.startActivity(new Intent(profileActivity, SettingsActivity.class));
                    profileActivity.finish();
                    return;
                }
                profileActivity.showForm();
                Toast.makeText(profileActivity, "Your profile is not  updated ! ", 0).show();
                return;
            case 9:
                SerieDetailsActivity serieActivity = (SerieDetailsActivity) obj;
                HomeResponse home = (HomeResponse) value;
                // Only the comments of the response are used here, together with the activity's
                // token manager and comment list.
                serieActivity.commentsAdapter.setComments(home.getComments(), serieActivity, serieActivity.tokenManager, serieActivity.commentsList);
                return;
            case 10:
                SettingsActivity settingsActivity = (SettingsActivity) obj;
                ActionResult authModel = (ActionResult) value;
                int i7 = SettingsActivity.NO_FLAG;
                settingsActivity.getClass();
                // A status of zero or below triggers a user refetch and observes the user details
                // with a new observer, so each such emission adds one more observer; a positive
                // status changes nothing.
                if (authModel.getStatus() <= 0) {
                    settingsActivity.loginViewModel.fetchUser();
                    settingsActivity.loginViewModel.userDetails.observe(settingsActivity, new androidx.lifecycle.o_2(settingsActivity, 9));
                    return;
                }
                return;
            case 11:
                StreamingetailsActivity streamingActivity = (StreamingetailsActivity) obj;
                ActionResult action = (ActionResult) value;
                int i8 = StreamingetailsActivity.DEFAULT_STATE;
                streamingActivity.getClass();
                // Only an inFavorites value of 1 counts as a favourite; 0 or any other number
                // clears the flag and shows the add icon.
                if (action.getInFavorites() == 1) {
                    streamingActivity.isFavorite = true;
                    streamingActivity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                    return;
                }
                streamingActivity.isFavorite = false;
                streamingActivity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                return;
            case 12:
                TrailerPreviewActivity trailerActivity = (TrailerPreviewActivity) obj;
                MediaItem2 medias3 = (MediaItem2) value;
                // The trailer source setting picks the path: All offers the chooser with both the
                // YouTube key and the URL; Youtube prefers the YouTube trailer, then the trailer
                // URL, then the no-trailer dialog; any other value uses only the URL. Example:
                // source Youtube, YouTube trailer null, URL set, so playTrailer gets the URL with
                // false as its last argument.
                if (trailerActivity.settingsManager.getSettings().getTrailerSource().equals("All")) {
                    trailerActivity.showTrailerChooser(medias3.getYoutubeTrailer(), medias3.getPosterPath(), medias3.getType(), medias3.getTrailerUrl());
                } else {
                    if (trailerActivity.settingsManager.getSettings().getTrailerSource().equals("Youtube")) {
                        if (medias3.getYoutubeTrailer() == null || medias3.getYoutubeTrailer().isEmpty()) {
                            if (medias3.getTrailerUrl() == null || medias3.getTrailerUrl().isEmpty()) {
                                DialogHelper.showNoTrailerDialog(trailerActivity);
                            } else {
                                trailerActivity.playTrailer(medias3.getTrailerUrl(), medias3.getTitle(), medias3.getType(), false);
                            }
                        } else {
                            trailerActivity.playTrailer(medias3.getYoutubeTrailer(), medias3.getTitle(), medias3.getType(), true);
                        }
                    } else if (medias3.getTrailerUrl() == null || medias3.getTrailerUrl().isEmpty()) {
                        DialogHelper.showNoTrailerDialog(trailerActivity);
                    } else {
                        trailerActivity.playTrailer(medias3.getTrailerUrl(), medias3.getTitle(), medias3.getType(), false);
                    }
                }
                // The page details are filled whichever trailer path ran, including when the
                // no-trailer dialog was shown.
                trailerActivity.loadBackdrop(medias3.getBackdropPath());
                trailerActivity.binding.titleText.setText(medias3.getTitle());
                trailerActivity.showReleaseDate(medias3.getReleaseDate());
                trailerActivity.binding.overviewText.setText(medias3.getOverview());
                ViewUtils.configureToolbar(trailerActivity, trailerActivity.binding.toolbar, null);
                ViewUtils.configureButton(trailerActivity, trailerActivity.binding.backButton);
                trailerActivity.setupActions(medias3);
                return;
        }
    }
}

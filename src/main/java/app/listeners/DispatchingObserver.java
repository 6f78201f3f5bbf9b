/*
 * Routes LiveData updates from several screens to the code that handles them, using one Observer
 * class instead of one per screen. The constructor stores a screen object and a kind number, and
 * onChanged switches on that number to cast both the screen and the new value to the types that
 * kind expects. Handlers cover a download dialog's fetch state, paged and plain genre and
 * favourite lists, related titles, payment and profile results, the player season list, a series
 * detail screen, a subscription notice and a trailer preview. The series case also starts further
 * network loads and registers more observers.
 */
package app.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.callbacks.LiveDataSetter;
import genres.Genre;
import ia.GenreResponse;
import da.ProductResponse;
import app.episodes.CommentCountObserver;
import app.episodes.SeasonSelectedListener;
import app.ui.listeners.ViewModelErrorHandler;
import app.favourites.FavouriteAnimeFragment;
import app.favourites.FavouriteAnimeListAdapter;
import app.genres.ForwardingObserver;
import app.genres.GenreSpinnerListener;
import app.genres.MovieAdapter;
import app.genres.MoviesFragment;
import app.genres.SortItemSelectedListener;
import com.bumptech.glide.Glide;
import androidx.paging.PagedList;
import prefs.PrefKeys;
import media.CastModel;
import media.MediaItem2;
import app.model.HomeResponse;
import app.player.callbacks.PlayerSourceSelectListener;
import app.prefs.PreferenceStore;
import app.presenter.DataManager;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import seasons.SeasonGroup;
import ua.ProfileUpdateState;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import app.ui.listeners.ActionClickListener2;
import app.ui.listeners.ActionClickListener4;
import app.ui.listeners.ClickActionListener;
import app.ui.listeners.ClickHandler2;
import app.ui.listeners.LiveDataObserver3;
import app.ui.listeners.ToolbarScrollListener;
import app.ui.listeners.ViewUpdateObserver;
import app.ui.ActionClickListener;
import app.ui.list.CastListAdapter;
import app.ads3.DialogHelper;
import app.ads3.SpacingItemDecoration;
import app.ads3.ViewUtils;
import url.ErrorCodeException;

import com.telsavo.R;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;
import com.telsavo.ui.payment.PaymentPaypal;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.profile.EditProfileActivity;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import com.telsavo.ui.settings.SettingsActivity;
import com.telsavo.ui.trailer.TrailerPreviewActivity;
import com.telsavo.ui.viewmodels.LoginViewModel;
import com.telsavo.ui.viewmodels.SerieDetailViewModel;
import com.startapp.sdk.adsbase.StartAppAd;

import java.io.IOException;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.text.ParseException;
import java.util.Iterator;
import java.util.List;

/**
 * Observer shared by several screens; {@code kind} selects which target handles the new value.
 */
public final class DispatchingObserver implements Observer<Object> {

    /**
     * Fixed at construction and picks the switch branch in onChanged. Only 0 through 11 have
     * handlers; any other value makes onChanged do nothing.
     */
    public final int kind;
    /**
     * Screen or listener that receives the update. Its runtime type must match what the chosen
     * kind casts it to, or onChanged throws ClassCastException.
     */
    public final Object target;

    /**
     * The caller must pair each kind with a target of the matching type, for example kind 8 with
     * an EditProfileActivity. Nothing checks this until the first value arrives.
     */
    public DispatchingObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs on the main thread, as LiveData observers do, so each branch may touch views directly.
     * Every branch casts obj to one expected type, so a LiveData that emits another type fails
     * with ClassCastException.
     */
    @Override
    public final void onChanged(Object obj) {
        // Declared once and reused by cases 2, 5 and 11 to hold the item list taken from the
        // incoming value.
        List list;
        switch (this.kind) {
            // Download dialog: the value is a ConnectionState, and its status decides how the URL
            // field, fetch button and progress bar look.
            case 0:
                DownloadDialogFragment downloadDialogFragment = (DownloadDialogFragment) this.target;
                ConnectionViewModel.ConnectionState connectionState = (ConnectionViewModel.ConnectionState) obj;
                String message = null;
                switch (connectionState.status) {
                    case FETCHING:
                        // A new fetch starts, so any earlier error on the URL field is cleared and
                        // the fetch button is disabled to block a second request while this one
                        // runs.
                        downloadDialogFragment.binding.urlLayout.setErrorEnabled(false);
                        downloadDialogFragment.binding.urlLayout.setError(null);
                        downloadDialogFragment.binding.fetchButton.setEnabled(false);
                        downloadDialogFragment.binding.infoLayout.setVisibility(8);
                        // The progress bar work is posted to the view's message queue and runs
                        // after the current work on the main thread, not inline.
                        View view = downloadDialogFragment.binding.progressBar;
                        view.post(new androidx.appcompat.app.i(view, 2));
                        return;
                    // On success only the progress indicator stops. The rest of the dialog is not
                    // changed here.
                    case FETCHED:
                        downloadDialogFragment.stopProgress();
                        return;
                    // No fetch has run yet. A fetch starts only when the dialog already holds a
                    // non-empty URL and the auto-connect preference allows it.
                    case UNKNOWN:
                        if (!TextUtils.isEmpty(downloadDialogFragment.viewModel.params.url)) {
                            PreferenceStore preferenceStore = downloadDialogFragment.viewModel.prefs;
                            // The preference defaults to true, so when the user has never set it,
                            // a pre-filled URL is fetched at once.
                            if (preferenceStore.prefs.getBoolean(preferenceStore.context.getString(R.string.pref_key_auto_connect), true)) {
                                downloadDialogFragment.fetchLink();
                                return;
                            }
                            return;
                        }
                        return;
                    // Stops the progress first, then builds a message for the URL field from the
                    // kind of failure.
                    case ERROR:
                        downloadDialogFragment.stopProgress();
                        Throwable error = connectionState.error;
                        // A null error means no detail is known, so the code skips to the end of
                        // this case and clears the field's error instead of showing text.
                        if (error != null) {
                            // The order of these checks matters. MalformedURLException and
                            // ConnectException are both IOException subclasses, so testing
                            // IOException first would hide their specific messages behind the
                            // general I/O text.
                            if (error instanceof MalformedURLException) {
                                message = downloadDialogFragment.getString(R.string.fetch_error_invalid_url, error.getMessage());
                            } else if (error instanceof ConnectException) {
                                message = downloadDialogFragment.getString(R.string.fetch_error_default_fmt, downloadDialogFragment.getString(R.string.fetch_error_network_disconnected));
                            } else if (error instanceof ErrorCodeException) {
                                int code = ((ErrorCodeException) error).code;
                                // A code of zero or less is treated as missing, and the exception
                                // message is shown instead. A positive code such as 404 goes into
                                // the HTTP response message.
                                if (code <= 0) {
                                    message = downloadDialogFragment.getString(R.string.fetch_error_default_fmt, error.getMessage());
                                } else {
                                    message = downloadDialogFragment.getString(R.string.fetch_error_http_response, Integer.valueOf(code));
                                }
                            } else if (error instanceof IOException) {
                                message = downloadDialogFragment.getString(R.string.fetch_error_io, error.getMessage());
                            } else {
                                message = downloadDialogFragment.getString(R.string.fetch_error_default_fmt, error.getMessage());
                            }
                            // Re-enables fetching so the user can correct the URL and retry. Focus
                            // moves to the field that now shows the error.
                            downloadDialogFragment.binding.fetchButton.setEnabled(true);
                            downloadDialogFragment.binding.urlLayout.setErrorEnabled(true);
                            downloadDialogFragment.binding.urlLayout.setError(message);
                            downloadDialogFragment.binding.urlLayout.requestFocus();
                            return;
                        }
                        downloadDialogFragment.binding.urlLayout.setErrorEnabled(false);
                        downloadDialogFragment.binding.urlLayout.setError(null);
                        return;
                    default:
                        return;
                }
            // Genre spinner: a new page list goes to the fragment's paged adapter. A null value is
            // ignored, so the list already shown stays in place.
            case 1:
                GenreSpinnerListener genreSpinnerListener = (GenreSpinnerListener) this.target;
                PagedList listItemModel = (PagedList) obj;
                if (listItemModel != null) {
                    genreSpinnerListener.fragment.adapter.submitList(listItemModel);
                }
                return;
            // Genre list: a non-empty response fills the movie adapter and sets up a four-column
            // grid. An empty list only shows the empty view and leaves the recycler as it was.
            case 2:
                MoviesFragment moviesFragment = (MoviesFragment) this.target;
                GenreResponse genreResponse = (GenreResponse) obj;
                if (!genreResponse.getItems().isEmpty()) {
                    MovieAdapter movieAdapter = moviesFragment.adapter;
                    list = genreResponse.getItems();
                    FragmentActivity requireActivity = moviesFragment.requireActivity();
                    DataManager dataManager = moviesFragment.repository;
                    // The adapter fields are assigned directly, so notifyDataSetChanged must
                    // follow for the new items to be drawn.
                    movieAdapter.items = list;
                    movieAdapter.context = requireActivity;
                    movieAdapter.repository = dataManager;
                    movieAdapter.notifyDataSetChanged();
                    moviesFragment.binding.recyclerView.setLayoutManager(new GridLayoutManager(moviesFragment.requireActivity(), 4));
                    // The spacing converts 0 dp to pixels, which is always 0 pixels. The
                    // decoration is added each time this branch runs with items.
                    moviesFragment.binding.recyclerView.addItemDecoration(new SpacingItemDecoration(1, ViewUtils.dpToPx(moviesFragment.requireActivity(), 0)));
                    moviesFragment.binding.recyclerView.setHasFixedSize(true);
                    moviesFragment.binding.recyclerView.setAdapter(moviesFragment.adapter);
                    return;
                }
                moviesFragment.binding.emptyView.setVisibility(0);
                return;
            // Sort change: the new page list goes to the adapter without a null check, unlike kind
            // 1, so a null value reaches submitList.
            case 3:
                SortItemSelectedListener sortItemSelectedListener = (SortItemSelectedListener) this.target;
                PagedList sortedItems = (PagedList) obj;
                sortItemSelectedListener.fragment.adapter.submitList(sortedItems);
                return;
            // Movie details: fills the related-titles adapter from the response, runs the
            // preference check below, then sets up the related row.
            case 4:
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) this.target;
                HomeResponse homeResponse = (HomeResponse) obj;
                movieDetailsActivity.relatedsAdapter.items = homeResponse.getRelateds();
                movieDetailsActivity.relatedsAdapter.notifyDataSetChanged();
                // Closes the app while the stored key still holds its default value
                if (movieDetailsActivity.sharedPreferences.getString(PrefKeys.key(), PrefKeys.defaultValue()).equals(PrefKeys.defaultValue())) {
                    movieDetailsActivity.finishAffinity();
                }
                // The recycler is set up after the adapter already holds its items, so the count
                // check below reflects the data just received.
                movieDetailsActivity.binding.relatedsRecycler.setAdapter(movieDetailsActivity.relatedsAdapter);
                movieDetailsActivity.binding.relatedsRecycler.setHasFixedSize(true);
                movieDetailsActivity.binding.relatedsRecycler.setNestedScrollingEnabled(false);
                // Orientation 0 is horizontal and the layout is not reversed, so related titles
                // scroll sideways in one row.
                movieDetailsActivity.binding.relatedsRecycler.setLayoutManager(new LinearLayoutManager(movieDetailsActivity, 0, false));
                movieDetailsActivity.binding.relatedsRecycler.addItemDecoration(new SpacingItemDecoration(1, ViewUtils.dpToPx(movieDetailsActivity, 0)));
                // With zero related items the no-related message is shown, otherwise it is hidden.
                // The row itself stays in place either way.
                if (movieDetailsActivity.relatedsAdapter.getItemCount() == 0) {
                    movieDetailsActivity.binding.noRelateds.setVisibility(0);
                    return;
                } else {
                    movieDetailsActivity.binding.noRelateds.setVisibility(8);
                    return;
                }
            // Favourites: the adapter gets the response items and the activity as context, then
            // the list view is set up.
            case 5:
                FavouriteAnimeFragment favouriteAnimeFragment = (FavouriteAnimeFragment) this.target;
                ProductResponse productResponse = (ProductResponse) obj;
                FavouriteAnimeListAdapter favouriteAdapter = favouriteAnimeFragment.adapter;
                list = productResponse.getItems();
                FragmentActivity favouriteActivity = favouriteAnimeFragment.requireActivity();
                favouriteAdapter.items = list;
                favouriteAdapter.context = favouriteActivity;
                favouriteAdapter.notifyDataSetChanged();
                favouriteAnimeFragment.binding.listView.setAdapter(favouriteAnimeFragment.adapter);
                // Once registered, the list view itself shows the empty view whenever the adapter
                // has no items, so no count check is needed here.
                favouriteAnimeFragment.binding.listView.setEmptyView(favouriteAnimeFragment.binding.emptyView);
                return;
            // Payment result handling is left to a static method on the payment screen.
            case 6:
                PaymentPaypal.onPaymentResult((PaymentPaypal) this.target, (ProfileUpdateState) obj);
                return;
            // Player: lists seasons in the spinner after taking out every season whose name is
            // exactly "Specials".
            case 7:
                EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) this.target;
                MediaItem2 mediaItem = (MediaItem2) obj;
                List<SeasonGroup> seasons = mediaItem.getSeasons();
                Iterator<SeasonGroup> seasonIterator = seasons.iterator();
                // Removal goes through the iterator, so the list can change during the walk
                // without a ConcurrentModificationException. It edits the list returned by
                // getSeasons in place.
                while (seasonIterator.hasNext()) {
                    if (seasonIterator.next().getName().equals("Specials")) {
                        seasonIterator.remove();
                    }
                }
                easyPlexMainPlayer.binding.seasonSpinner.setItem(seasons);
                // The player keeps its own season position, and the spinner is set to it once the
                // filtered list is in place. The position indexes the list after removal.
                easyPlexMainPlayer.binding.seasonSpinner.setSelection(easyPlexMainPlayer.seasonPosition);
                // The listener holds the same media item, whose season list has already been
                // filtered, so it works with the same seasons the spinner shows.
                easyPlexMainPlayer.binding.seasonSpinner.setOnItemSelectedListener(new PlayerSourceSelectListener(easyPlexMainPlayer, mediaItem));
                return;
            // Profile edit: on SUCCESS the user is told and sent to settings, and this screen is
            // finished so Back does not return to it. Any other status shows the form again with a
            // failure toast.
            case 8:
                EditProfileActivity editProfileActivity = (EditProfileActivity) this.target;
                ProfileUpdateState profileUpdateState = (ProfileUpdateState) obj;
                if (profileUpdateState.status == ProfileUpdateState.Status.SUCCESS) {
                    Toast.makeText(editProfileActivity, "Your profile has been updated successfully ! ", 0).show();
                    editProfileActivity.startActivity(new Intent(editProfileActivity, SettingsActivity.class));
                    editProfileActivity.finish();
                    return;
                }
                editProfileActivity.showForm();
                Toast.makeText(editProfileActivity, "Your profile is not  updated ! ", 0).show();
                return;
            // Series details: fills the whole screen from one MediaItem2, then starts related,
            // cast, comment and favourite loads and registers observers for their results. Each
            // Integer.parseInt below throws NumberFormatException if the id, view count or TMDB id
            // text is not a plain integer.
            case 9:
                SerieDetailsActivity seriesDetailsActivity = (SerieDetailsActivity) this.target;
                MediaItem2 serie = (MediaItem2) obj;
                // The series id is passed as both of the first two CastModel arguments.
                seriesDetailsActivity.castModel = new CastModel(serie.getId(), serie.getId(), serie.getPosterPath(), serie.getName());
                // The series, its premium flag and the cast model are saved on the activity so its
                // listeners and later callbacks can read them.
                seriesDetailsActivity.serie = serie;
                seriesDetailsActivity.premium = serie.getPremium();
                String imageUrl = serie.getPosterPath();
                // Loads the poster as a bitmap into the backdrop, center-cropped, with a color
                // placeholder while loading, full disk caching and a cross-fade when the image
                // appears.
                Glide.with(seriesDetailsActivity.getApplicationContext()).asBitmap().load(imageUrl).centerCrop()
                        .placeholder(R.color.fragment_content_detail_overlay_end).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transition(BitmapTransitionOptions.withCrossFade()).into(seriesDetailsActivity.binding.backdropImage);
                String title = serie.getName();
                seriesDetailsActivity.binding.serieTitle.setText(title);
                // A null or empty season list leaves the count text and the spinner untouched.
                // Otherwise the first season is selected, for example "Seasons: 3" for three
                // seasons.
                if (serie.getSeasons() != null && !serie.getSeasons().isEmpty()) {
                    StringBuilder seasonsText = new StringBuilder("Seasons: ");
                    seasonsText.append(serie.getSeasons().size());
                    seriesDetailsActivity.binding.seasonsCount.setText(seasonsText.toString());
                    seriesDetailsActivity.binding.seasonSpinner.setItem(serie.getSeasons());
                    seriesDetailsActivity.binding.seasonSpinner.setSelection(0);
                    seriesDetailsActivity.binding.seasonSpinner.setOnItemSelectedListener(new SeasonSelectedListener(seriesDetailsActivity, serie));
                }
                StartAppAd.showAd(seriesDetailsActivity);
                // A first-air date that cannot be parsed only prints a stack trace, and the rest
                // of the screen still loads.
                try {
                    seriesDetailsActivity.onLoadDate(serie.getFirstAirDate());
                } catch (ParseException parseException) {
                    parseException.printStackTrace();
                }
                String overview = serie.getOverview();
                seriesDetailsActivity.binding.overview.setText(overview);
                List<Genre> genres = serie.getGenres();
                // Each pass replaces the text, so the view ends up showing only the last genre's
                // name. An empty genre list leaves it unchanged.
                Iterator<Genre> genreIterator = genres.iterator();
                while (genreIterator.hasNext()) {
                    seriesDetailsActivity.binding.genreText.setText(genreIterator.next().getName());
                }
                // The same holds for this field: after the loop it holds the last genre name, or
                // keeps its earlier value when there are no genres.
                for (Genre genre : genres) {
                    String genreName = genre.getName();
                    seriesDetailsActivity.genre = genreName;
                }
                seriesDetailsActivity.binding.streamButton.setOnClickListener(new ScreenClickListener(seriesDetailsActivity, 5));
                float score = serie.getVoteAverage();
                seriesDetailsActivity.binding.ratingText.setText(String.valueOf(score));
                // The vote average is halved for the rating bar, for example 7.4 becomes 3.7
                // stars.
                seriesDetailsActivity.binding.ratingBar.setRating(score / 2.0f);
                String viewCount = serie.getViews();
                // The view count arrives as text and is parsed before formatting.
                seriesDetailsActivity.binding.viewsCount.setText(seriesDetailsActivity.getString(R.string.views) + ViewUtils.formatViews(Integer.valueOf(Integer.parseInt(viewCount))));
                int parseInt = Integer.parseInt(serie.getId());
                SerieDetailViewModel serieDetailViewModel = seriesDetailsActivity.serieDetailViewModel;
                // The access token is read from the view model's token manager and sent with the
                // related-series request.
                String userToken = serieDetailViewModel.tokenManager.getToken().accessToken;
                Observable<HomeResponse> observeHomeResponse = serieDetailViewModel.repository.apiService.getRelatedSeries(parseInt, userToken);
                Scheduler scheduler = Schedulers.io();
                // The request runs on the I/O scheduler and its result comes back on the main
                // thread, where the LiveData setter may update values directly. The same scheduler
                // is reused for the cast and favourite requests.
                Observable observeHomeResponseI = observeHomeResponse.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
                LiveDataSetter lUpdateViewHomeI = new LiveDataSetter(serieDetailViewModel.relateds, 5);
                com.appodeal.ads.unified.tasks.UnifiedTaskCallback homeErrorHandler = new com.appodeal.ads.unified.tasks.UnifiedTaskCallback(serieDetailViewModel, 13);
                // The LambdaObserver sends each response to the related LiveData and each error to
                // the view model's handler. Completion and subscription need no work.
                LambdaObserver responseSubscriberHome = new LambdaObserver<>(lUpdateViewHomeI, homeErrorHandler, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                observeHomeResponseI.subscribe(responseSubscriberHome);
                // Keeping the subscription in the view model's disposables lets it be cleared with
                // the view model, so a late response does not reach a destroyed screen.
                serieDetailViewModel.disposables.add(responseSubscriberHome);
                // The related list is observed with the activity as lifecycle owner, so its
                // updates stop when the activity is destroyed.
                seriesDetailsActivity.serieDetailViewModel.relateds.observe(seriesDetailsActivity, new ForwardingObserver(seriesDetailsActivity, 9));
                // When the cast-source setting is exactly "IMDB", cast is fetched from the
                // external service. Any other value uses the cast stored in the series.
                if (seriesDetailsActivity.settingsManager.getSettings().getCastSource().equals("IMDB")) {
                    // Without a TMDB id nothing is loaded and castAdapter keeps its earlier value,
                    // so the cast list may stay empty.
                    if (serie.getTmdbId() != null) {
                        seriesDetailsActivity.internalCast = false;
                        seriesDetailsActivity.castAdapter = new CastListAdapter(seriesDetailsActivity.settingsManager, seriesDetailsActivity, false);
                        SerieDetailViewModel serieDetailViewModel2 = seriesDetailsActivity.serieDetailViewModel;
                        int parseInt2 = Integer.parseInt(serie.getTmdbId());
                        DataManager dataManager2 = serieDetailViewModel2.dataManager;
                        // The request also needs the TMDB API key from settings. The result goes
                        // into the view model's cast LiveData, which the observer below shows.
                        Observable observeCastIMDbI = dataManager2.imdbService.getCast(parseInt2, dataManager2.settingsManager.getSettings().getTmdbApiKey()).subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
                        LiveDataSetter lUpdateViewCastI = new LiveDataSetter(serieDetailViewModel2.cast, 6);
                        ViewModelErrorHandler castErrorHandler = new ViewModelErrorHandler(serieDetailViewModel2, 14);
                        LambdaObserver castSubscriber = new LambdaObserver<>(lUpdateViewCastI, castErrorHandler, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                        observeCastIMDbI.subscribe(castSubscriber);
                        serieDetailViewModel2.disposables.add(castSubscriber);
                        seriesDetailsActivity.serieDetailViewModel.cast.observe(seriesDetailsActivity, new LiveDataObserver3(seriesDetailsActivity, 6));
                    }
                } else {
                    // Stored cast is shown right away from the series data with no network call,
                    // and the adapter is built for internal cast.
                    seriesDetailsActivity.internalCast = true;
                    seriesDetailsActivity.castAdapter = new CastListAdapter(seriesDetailsActivity.settingsManager, seriesDetailsActivity, true);
                    seriesDetailsActivity.castAdapter.setCasts(serie.getCasts());
                    seriesDetailsActivity.binding.castRecycler.setAdapter(seriesDetailsActivity.castAdapter);
                }
                float score2 = serie.getVoteAverage();
                seriesDetailsActivity.binding.voteAverage.setText(String.valueOf(score2));
                seriesDetailsActivity.binding.shareButton.setOnClickListener(new ActionClickListener2(11, seriesDetailsActivity, serie));
                seriesDetailsActivity.binding.reportButton.setOnClickListener(new ActionClickListener(7, seriesDetailsActivity, serie));
                // Comments are loaded only when the setting equals 1, and then only to fill in a
                // comment count. Otherwise the comments button is removed from the layout.
                if (seriesDetailsActivity.settingsManager.getSettings().getEnableComments() == 1) {
                    DataManager dataManager3 = seriesDetailsActivity.repository;
                    int parseInt3 = Integer.parseInt(serie.getId());
                    String apiToken = seriesDetailsActivity.settingsManager.getSettings().apiToken;
                    // This request uses the computation scheduler and is not added to any
                    // disposables, so the activity does not track it.
                    dataManager3.apiService.getComments(parseInt3, apiToken).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CommentCountObserver(seriesDetailsActivity));
                } else {
                    seriesDetailsActivity.binding.commentsButton.setVisibility(8);
                }
                // When the value derived from accessStatus is not 1, interstitial and banner ads
                // are loaded. Otherwise all four ad containers are hidden.
                if (androidx.appcompat.app.z_2.c(seriesDetailsActivity.accessStatus) != 1) {
                    ViewUtils.loadInterstitial(seriesDetailsActivity.settingsManager, seriesDetailsActivity, seriesDetailsActivity.maxInterstitialAd);
                    ViewUtils.loadBanners(seriesDetailsActivity.settingsManager, seriesDetailsActivity, null, seriesDetailsActivity.binding, null, null);
                } else {
                    seriesDetailsActivity.binding.adViewContainer.setVisibility(8);
                    seriesDetailsActivity.binding.appodealBanner.setVisibility(8);
                    seriesDetailsActivity.binding.bannerLayout.setVisibility(8);
                    seriesDetailsActivity.binding.adsLayout.setVisibility(8);
                }
                // The scroll listener gets the series so the toolbar can react to the scroll
                // position.
                seriesDetailsActivity.binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ToolbarScrollListener(seriesDetailsActivity, serie, 1));
                ViewUtils.setupToolbar(seriesDetailsActivity, seriesDetailsActivity.binding.toolbar, seriesDetailsActivity.binding.appBar);
                seriesDetailsActivity.binding.trailerButton.setOnClickListener(new ClickHandler2(17, seriesDetailsActivity, serie));
                seriesDetailsActivity.binding.favoriteButton.setOnClickListener(new ActionClickListener4(14, seriesDetailsActivity, serie));
                // The favourite state comes from the server only when online favourites are on
                // (setting 1) and a user id exists. Otherwise it is read from the local favourites
                // table.
                if (seriesDetailsActivity.settingsManager.getSettings().getFavoriteOnline() == 1 && seriesDetailsActivity.authManager.getUserInfo().getId() != null) {
                    LoginViewModel loginViewModel = seriesDetailsActivity.loginViewModel;
                    String mediaId = serie.getId();
                    // The check result goes into favoriteStatus, and its errors go to the login
                    // view model's handler.
                    Observable mediaIdSave = loginViewModel.authRepository.authApi.checkFavorite(mediaId).subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
                    LiveDataSetter lUpdateViewSave = new LiveDataSetter(loginViewModel.favoriteStatus, 0);
                    ViewModelErrorHandler unauthenticatedSave = new ViewModelErrorHandler(loginViewModel, 0);
                    LambdaObserver saveSubscriber = new LambdaObserver<>(lUpdateViewSave, unauthenticatedSave, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                    mediaIdSave.subscribe(saveSubscriber);
                    loginViewModel.disposables.add(saveSubscriber);
                    seriesDetailsActivity.loginViewModel.favoriteStatus.observe(seriesDetailsActivity, new androidx.lifecycle.o_2(seriesDetailsActivity, 8));
                } else {
                    DataManager dataManager4 = seriesDetailsActivity.repository;
                    int parseInt4 = Integer.parseInt(serie.getId());
                    // The local lookup returns at once, and the icon is chosen from its result.
                    if (dataManager4.favoritesDao.isFavorite(parseInt4)) {
                        seriesDetailsActivity.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
                    } else {
                        seriesDetailsActivity.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
                    }
                }
                DataManager dataManager5 = seriesDetailsActivity.repository;
                int parseInt5 = Integer.parseInt(serie.getId());
                // Watch history for this series is read with the type argument "1", and the
                // observer gets the series so the resume state can be shown.
                dataManager5.historyDao.getHistory(parseInt5, "1").observe(seriesDetailsActivity, new ViewUpdateObserver(3, seriesDetailsActivity, serie));
                seriesDetailsActivity.binding.backButton.setOnClickListener(new ClickActionListener(17, seriesDetailsActivity, serie));
                seriesDetailsActivity.binding.resumeButton.setOnClickListener(new app.listeners.ActionClickListener(13, seriesDetailsActivity, serie));
                return;
            // Settings: any non-null subscription value shows the ended-subscription toast. A null
            // value does nothing.
            case 10:
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                ProductResponse subscription = (ProductResponse) obj;
                if (subscription == null) {
                    return;
                } else {
                    Toast.makeText(settingsActivity, "You Subscription has ended !", 0).show();
                    return;
                }
            // Trailer preview: chooses how to play the trailer, then fills the poster, title,
            // genres, overview, toolbar, logo and buttons in every case.
            case 11:
                TrailerPreviewActivity trailerPreviewActivity = (TrailerPreviewActivity) this.target;
                MediaItem2 trailerMedia = (MediaItem2) obj;
                // With the source set to "All", both the trailer id and the trailer URL go to
                // playTrailers, and neither is checked first.
                if (trailerPreviewActivity.settingsManager.getSettings().getTrailerSource().equals("All")) {
                    trailerPreviewActivity.playTrailers(trailerMedia.getTrailerId(), trailerMedia.getName(), trailerMedia.getBackdropPath(), trailerMedia.getTrailerUrl());
                } else if (trailerPreviewActivity.settingsManager.getSettings().getTrailerSource().equals("Youtube") && trailerMedia.getTrailerId() != null && !trailerMedia.getTrailerId().isEmpty()) {
                    trailerPreviewActivity.playTrailer(trailerMedia.getTrailerId(), trailerMedia.getName(), trailerMedia.getBackdropPath(), true);
                } else if (trailerMedia.getTrailerUrl() == null || trailerMedia.getTrailerUrl().isEmpty()) {
                    DialogHelper.showNoTrailerDialog(trailerPreviewActivity);
                } else {
                    trailerPreviewActivity.playTrailer(trailerMedia.getTrailerUrl(), trailerMedia.getName(), trailerMedia.getBackdropPath(), false);
                }
                // Runs whether or not a trailer played, so the screen shows the title's details
                // even after the no-trailer dialog.
                trailerPreviewActivity.loadPoster(trailerMedia.getPosterPath());
                String title2 = trailerMedia.getName();
                trailerPreviewActivity.binding.title.setText(title2);
                list = trailerMedia.getGenres();
                trailerPreviewActivity.setGenres(list);
                String overview2 = trailerMedia.getOverview();
                trailerPreviewActivity.binding.overview.setText(overview2);
                ViewUtils.setupToolbar(trailerPreviewActivity, trailerPreviewActivity.binding.toolbar, null);
                ViewUtils.loadLogo(trailerPreviewActivity, trailerPreviewActivity.binding.logo);
                trailerPreviewActivity.setupButtons(trailerMedia);
                return;
        }
    }
}

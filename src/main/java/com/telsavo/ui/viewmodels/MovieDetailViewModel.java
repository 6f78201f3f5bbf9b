/*
 * Serves the movie and cast detail screens. The movie, related titles and comments are each
 * fetched on the IO scheduler and posted on the main thread into their own LiveData.
 * removeFromWatchlist deletes a stored record in the background without reporting back. All
 * subscriptions share one CompositeDisposable, cleared in onCleared. dataManager and
 * movieRepository are the same object, as are castId and queryLiveData, and compositeDisposable
 * and disposables.
 */
package com.telsavo.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import app.model.HomeResponse;
import app.presenter.DataManager;
import app.settings.AuthState;
import config.AdConfigHolder;
import credits.CreditsResponse;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import media.MediaItem2;
import reports.MovieDetailState;
import status.ActionResult;
import repository.MediaRepository;
import timber.log.Timber;

/**
 * Data of the movie and cast detail screens: the movie, its related titles, credits and comments,
 * the cast member's credits, and the watchlist.
 */
public class MovieDetailViewModel extends ViewModel {
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final CompositeDisposable disposables = compositeDisposable;
    public final DataManager dataManager, movieRepository;
    public final AdConfigHolder settingsManager;
    /** Set by the owning screen (the injected media repository and user state). */
    public MediaRepository mediaRepository, repository;
    public AuthState userRepository;

    public final MutableLiveData<MediaItem2> movieLiveData = new MutableLiveData<>();
    public final MutableLiveData<HomeResponse> relatedMovies = new MutableLiveData<>();
    public final MutableLiveData<HomeResponse> comments = new MutableLiveData<>();
    public final MutableLiveData<CreditsResponse> movieCredits = new MutableLiveData<>();
    public final MutableLiveData<CreditsResponse> castsData = new MutableLiveData<>();
    public final MutableLiveData<String> castId = new MutableLiveData<>();
    public final MutableLiveData<String> queryLiveData = castId;
    /** The shown cast member's department (cast details subtitle). */
    public final MutableLiveData<String> liveData = new MutableLiveData<>();
    /**
     * Pages of 12 with placeholders off, so a paged list's size counts only the items already
     * loaded, never null slots.
     */
    public final PagedList.Config pagedListConfig = new PagedList.Config.Builder().setPageSize(12).setEnablePlaceholders(false).build();
    public final MutableLiveData<MovieDetailState> movieDetail = new MutableLiveData<>();
    public final MutableLiveData<ActionResult> favoriteStatus = new MutableLiveData<>();

    public MovieDetailViewModel(DataManager repository, AdConfigHolder session) {
        // Both fields get the same instance, so either name reaches the same repository.
        this.dataManager = this.movieRepository = repository;
        this.settingsManager = session;
    }

    public final void fetchMovie(int id) {
        // The numeric id is sent as text, so 550 becomes "550".
        compositeDisposable.add(dataManager.repository.getMovieDetails(String.valueOf(id))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(movieLiveData::setValue, this::onError));
    }

    public final void loadRelated(int id) {
        // The api key is read from settings on each call, so a changed key applies from the next
        // request on.
        compositeDisposable.add(dataManager.repository.getRelatedMovies(id, settingsManager.getSettings().apiKey)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(relatedMovies::setValue, this::onError));
    }

    public final void loadComments(int id) {
        // Overlapping calls can both set comments, and the request that finishes last wins.
        compositeDisposable.add(dataManager.repository.getMovieComments(id, settingsManager.getSettings().apiKey)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(comments::setValue, this::onError));
    }

    /** Drops the movie from the local watchlist. */
    public final void removeFromWatchlist(MediaItem2 media) {
        // fromAction runs the delete on an IO thread. With no observeOn and no callbacks, nothing
        // is posted back, and an error reaches RxJava's global error handler.
        compositeDisposable.add(io.reactivex.Completable.fromAction(() -> dataManager.deleteRecord(media))
                .subscribeOn(Schedulers.io()).subscribe());
    }

    public final void onError(Throwable error) {
        // Logs only, so the LiveData of the failed load keeps its last value.
        Timber.e(error, "movie details");
    }

    public static void onError(MovieDetailViewModel model, Throwable error) {
        model.onError(error);
    }

    public static void handleError(MovieDetailViewModel model, Throwable error) {
        model.onError(error);
    }

    @Override
    public void onCleared() {
        // Also disposes a watchlist delete still waiting to run, so that delete may not happen.
        compositeDisposable.clear();
    }
}

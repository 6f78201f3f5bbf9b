/*
 * Serves the serie screen. It loads the serie and its comments into LiveData through background
 * requests delivered on the main thread, and reloads the serie through loadSeries and markSent. It
 * also exposes an episode's stored resume state as LiveData and its stream links as an Observable
 * that the caller schedules and disposes. Background work shares one CompositeDisposable cleared
 * in onCleared. series, comments and disposables are aliases of serieDetailLiveData,
 * commentsLiveData and compositeDisposable.
 */
package com.telsavo.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model.HomeResponse;
import app.presenter.DataManager;
import app.settings.AuthState;
import config.CommentConfig;
import credits.CreditsResponse;
import media.CastModel;
import reports.MovieDetailState;
import repository.MediaRepository;
import config.AdConfigHolder;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import media.DownloadState;
import media.MediaItem2;
import timber.log.Timber;

/** Data of the serie screen: the serie, its related titles and comments, and episode resume state. */
public class SerieDetailViewModel extends ViewModel {
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final CompositeDisposable disposables = compositeDisposable;
    /**
     * Both names hold the same DataManager.
     */
    public final DataManager dataManager, api;
    public final AdConfigHolder settingsManager;
    /** Set by the owning screen (the injected media repository and user state). */
    public MediaRepository repository;
    public AuthState profile;
    public CommentConfig tokenManager;

    public final MutableLiveData<MediaItem2> serieDetailLiveData = new MutableLiveData<>();
    public final MutableLiveData<HomeResponse> relateds = new MutableLiveData<>();
    public final MutableLiveData<HomeResponse> commentsLiveData = new MutableLiveData<>();
    public final MutableLiveData<HomeResponse> comments = commentsLiveData;
    public final MutableLiveData<CreditsResponse> cast = new MutableLiveData<>();
    public final MutableLiveData<MediaItem2> series = serieDetailLiveData;
    public final MutableLiveData<MovieDetailState> result = new MutableLiveData<>();

    public SerieDetailViewModel(DataManager repository, AdConfigHolder settingsManager) {
        this.dataManager = this.api = repository;
        this.settingsManager = settingsManager;
    }

    public final void loadSerieDetails(String id) {
        // Overlapping loads all set serieDetailLiveData, so the request that finishes last decides
        // what is shown.
        compositeDisposable.add(dataManager.repository.fetchSeries(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(serieDetailLiveData::setValue, this::onError));
    }

    public final void loadComments(int id) {
        // Comments are requested with the settings token, where the movie and anime models pass
        // the api key.
        compositeDisposable.add(dataManager.repository.getComments(id, settingsManager.getSettings().token)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(commentsLiveData::setValue, this::onError));
    }

    public final void loadSeries(int id) {
        // The int id is sent as text through the same load, so 42 becomes "42".
        loadSerieDetails(String.valueOf(id));
    }

    /** Notes a sent rating by reloading the serie, whose score it changed. */
    public final void markSent(String serieId) {
        // Once the reload returns, serieDetailLiveData holds the fresh serie. On failure the old
        // value stays and the error is only logged.
        loadSerieDetails(serieId);
    }

    /** Drops the serie from the local watchlist. */
    public final void removeFromWatchlist(CastModel serie) {
        // The delete runs on an IO thread with no result posted back. It is tracked, so clearing
        // the model before it starts cancels it.
        compositeDisposable.add(io.reactivex.Completable.fromAction(() -> dataManager.deleteEntry(serie))
                .subscribeOn(Schedulers.io()).subscribe());
    }

    /** The stored resume state of an episode. */
    public final LiveData<DownloadState> getSerie(int episodeId) {
        // Returned straight from the data manager and not tracked here, so the observer's
        // lifecycle decides how long it lives.
        return dataManager.getLiveRecord(episodeId);
    }

    /** The stream links of an episode. */
    public final Observable<HomeResponse> getSerieLinks(String episodeId, String apiKey) {
        // No schedulers are applied, so the caller chooses threads and must dispose its own
        // subscription.
        return dataManager.repository.getEpisodeStreams(episodeId, apiKey);
    }

    public final void onError(Throwable error) {
        Timber.e(error, "serie details");
    }

    public static void onError(SerieDetailViewModel model, Throwable error) {
        model.onError(error);
    }

    public static void handleError(SerieDetailViewModel model, Throwable error) {
        model.onError(error);
    }

    @Override
    public void onCleared() {
        // Disposes only the tracked loads and deletes, not the episode LiveData or the links
        // Observable handed out.
        compositeDisposable.clear();
    }
}

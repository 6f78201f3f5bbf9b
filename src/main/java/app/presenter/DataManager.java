/*
 * Gathers the app's local stores and backend clients behind one object, so presenters call one
 * method instead of reaching each store or client. Remote reads go through the repository client
 * and return RxJava Observables. Local reads return LiveData from the stores, and most writes call
 * a store directly on the caller's thread. clearFavorites is the only method that moves work onto
 * the io scheduler and that touches both the stores and the server. Some public fields are not set
 * by the constructor, so preferences must be assigned before the token-reading methods run, and
 * mediaRepository before clearFavorites.
 */
package app.presenter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ua.ApiClient;
import z9.AlertStore;
import z9.CacheStore;
import z9.ItemStore;
import z9.LogStore;
import z9.RecordDao;
import z9.RecordStore;
import z9.Session2;
import config.AdConfigHolder;
import i9.Clock;
import o9.ReportCache;
import media.AnimeModel;
import media.CastModel;
import media.MediaItem2;
import ia.GenreResponse;
import media.DownloadState;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import app.media.DownloadItem;
import models.AnimeItem;
import repository.MediaRepository;
import timber.log.Timber;

public final class DataManager {

    /**
     * Assigned after construction by DataManagerFactory from its String provider.
     */
    public String currentUser;
    public ReportCache reportCache;
    public final Session2 session;
    public final ItemStore itemStore;
    public final LogStore logStore;
    public final AlertStore alertStore;
    /**
     * Every remote call in this class goes through this client, and api, apiService, service and
     * mediaService hold the same reference.
     */
    public final ApiClient repository;
    public final RecordStore recordStore;
    public final RecordDao recordDao;
    public final CacheStore cacheStore;
    /**
     * Starts as the constructor's apiClient1, but DataManagerFactory replaces it with another
     * provider's client right after construction.
     */
    public ApiClient settingsApi;
    public ApiClient itemApi;
    /**
     * Not set by the constructor. observeRecords, queryByUser and getGenres read its config and
     * throw NullPointerException while it is null.
     */
    public AdConfigHolder preferences;
    public ApiClient userApi;
    public Clock clock;
    public ApiClient logApi;
    public ApiClient syncApi;
    public ApiClient sessionApi;
    /** The backend (the same client as repository). */
    public final ApiClient api;
    public final ApiClient apiService;
    public final ApiClient service;
    public final ApiClient mediaService;
    /** The subtitles and movie-database hosts; set by the component. */
    public ApiClient subtitlesApi;
    public ApiClient imdbService;
    public AdConfigHolder settingsManager;
    /**
     * Read only by clearFavorites, for the auth token that decides whether the server list is
     * cleared too.
     */
    public MediaRepository mediaRepository;
    /** The local stores under the names their callers use. */
    public final RecordDao favoritesDao;
    public final Session2 downloadRepository;
    public final LogStore historyDao;
    public final CacheStore animeStore;
    public final RecordStore downloadStore;

    /**
     * Each alias field gets the same argument as its plain counterpart, so a delete through
     * favoritesDao lands in the same recordDao.
     */
    public DataManager(Session2 session, ItemStore itemStore, ApiClient repository, ApiClient apiClient1, LogStore logStore, AlertStore alertStore, RecordStore recordStore, RecordDao recordDao, CacheStore cacheStore, Clock clock) {
        // instance is created and dropped
        new MutableLiveData<>();
        this.session = session;
        this.itemStore = itemStore;
        this.logStore = logStore;
        this.alertStore = alertStore;
        this.repository = repository;
        this.settingsApi = apiClient1;
        this.clock = clock;
        this.recordStore = recordStore;
        this.recordDao = recordDao;
        this.cacheStore = cacheStore;
        this.api = repository;
        this.apiService = repository;
        this.service = repository;
        this.mediaService = repository;
        this.favoritesDao = recordDao;
        this.downloadRepository = session;
        this.historyDao = logStore;
        this.animeStore = cacheStore;
        this.downloadStore = recordStore;
    }

    public final Observable<GenreResponse> observeRecords() {
        // Passes the config's userId to fetchGenres, whereas getGenres passes the token.
        String secret = preferences.getConfig().userId;
        return repository.fetchGenres(secret);
    }

    public final void deleteRecord(MediaItem2 entry) {
        // Logs the title through Timber before the store call, so the line appears even if the
        // delete then fails.
        Timber.d("Removing %s to database", new Object[]{entry.getTitle()});
        session.delete(entry);
    }
    public final void deleteEntry(CastModel entry) {
        Timber.d("Removing %s to database", new Object[]{entry.getTitle()});
        recordDao.delete(entry);
    }

    public final void insertItem(AnimeModel item) {
        logStore.insert(item);
    }

    public final Observable<MediaItem2> findByName(String name, String query) {
        return repository.findByName(name,query);
    }

    public final Observable<DownloadState> queryItems(String name, String query) {
        return repository.queryItems(name,query);
    }

    public final Observable<MediaItem2> queryByUser(String id){
        // The token is read from the config on each call, so a request made after the token
        // changes carries the new value.
        String secret = preferences.getConfig().getToken();
        return repository.fetchByUser(id,secret);
    }

    public final LiveData<DownloadState> getLiveRecord(int id) {
        return recordStore.observe(id);
    }

    /** The genres (also the categories of the player and the streaming genres). */
    public final Observable<GenreResponse> getGenres() {
        // The token is read when this method runs, not when the returned Observable is subscribed.
        return repository.getGenres(preferences.getConfig().getToken());
    }

    /**
     * Returns getGenres() itself, so categories and genres come from the same request and token.
     */
    public final Observable<GenreResponse> getCategories() {
        return getGenres();
    }

    public final Observable<GenreResponse> getStreamingGenres() {
        return getGenres();
    }

    public final Observable<MediaItem2> getMovieDetails(String id) {
        return repository.getMovieDetails(id);
    }

    /**
     * getSeriesDetails, getSerieDetails and fetchSeries all make the same fetchSeries call with
     * the id unchanged.
     */
    public final Observable<MediaItem2> getSeriesDetails(String id) {
        return repository.fetchSeries(id);
    }

    public final Observable<MediaItem2> getSerieDetails(String id) {
        return repository.fetchSeries(id);
    }

    public final Observable<MediaItem2> getAnimeDetails(String id) {
        return repository.getAnimeDetails(id);
    }

    public final Observable<MediaItem2> fetchSeries(String id) {
        return repository.fetchSeries(id);
    }

    public final Observable<MediaItem2> fetchDetails(String id) {
        return repository.fetchDetails(id);
    }

    /** The details of a favourite again, to open them. */
    public final Observable<MediaItem2> updateFavourite(String id, String userId) {
        return repository.fetchDetails(id);
    }

    /**
     * The three favourite lists come from three stores: movies from the session, series from
     * recordDao and animes from cacheStore.
     */
    public final LiveData<List<MediaItem2>> getFavoriteMovies() {
        return session.getFavoriteMovies();
    }

    public final LiveData<List<CastModel>> getFavoriteSeries() {
        return recordDao.getFavoriteSeries();
    }

    public final LiveData<List<AnimeItem>> getFavoriteAnimes() {
        return cacheStore.getFavoriteAnimes();
    }

    public final LiveData<List<AnimeModel>> getHistory() {
        return logStore.getHistory();
    }

    /** Drops the whole watch history. */
    public final void clearHistory() {
        logStore.clear();
    }

    public final void saveToHistory(AnimeModel item) {
        logStore.insert(item);
    }

    /**
     * Deletes through recordDao, the same store deleteEntry uses, but without the log line.
     */
    public final void removeSerie(CastModel serie) {
        recordDao.delete(serie);
    }

    public final void addDownload(DownloadItem item) {
        session.save(item);
    }

    /** Drops every stored resume position. */
    public final void clearResume() {
        recordStore.clear();
    }

    /**
     * Empties My list: the stored favourite movies, series, animes and channels and, for a
     * signed-in user, each title of the account's list on the server.
     */
    public final void clearFavorites() {
        // The four store clears share one Completable on the io scheduler. They run in the order
        // written, and this method returns before they finish.
        Completable.fromAction(() -> {
            session.clearFavoriteMovies();
            recordDao.clear();
            cacheStore.clear();
            alertStore.clear();
        }).subscribeOn(Schedulers.io()).subscribe();
        // A null token means no signed-in user, so only the local lists are cleared.
        if (mediaRepository.authManager.getToken() != null) {
            // Fetches the current account, flattens its favourites into single items and sends one
            // removeFavorite per id. Any error ends the stream and is only logged, and the local
            // clear already started is not undone.
            repository.getCurrentProduct().flatMapIterable(user -> user.getFavourites())
                    .flatMap(item -> repository.removeFavorite(item.getId()))
                    .subscribeOn(Schedulers.io()).subscribe(result -> { }, error -> Timber.e(error, "clear favourites"));
        }
    }



}

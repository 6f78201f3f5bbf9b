package repository;

import androidx.lifecycle.LiveData;

import app.settings.AuthState;
import config.AdConfigHolder;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import media.AnimeModel;
import media.DownloadState;
import media.MediaItem2;
import ua.ApiClient;
import media.CastModel;
import ratings.RatingResponse;
import z9.AlertStore;
import z9.CacheStore;
import z9.LogStore;
import z9.RecordDao;
import z9.RecordStore;
import z9.Session2;

/**
 * Media details from the backend and the local favourite and history stores.
 */
public class MediaRepository {

    public final ApiClient api;
    public final ApiClient apiService;
    /** Reports of broken titles go to the backend too. */
    public final ApiClient reportApi;
    /** The movie-database API (credits). */
    public final ApiClient tmdbApi;
    public final AuthState authManager;
    public final AdConfigHolder settingsManager;
    public final AdConfigHolder preferences;
    /** Favourite movies. */
    public final Session2 favoriteDao;
    /** Favourite animes. */
    public final CacheStore favoritesDao;
    public final Session2 movieDao;
    public final Session2 dao;
    /** Favourite series and shows. */
    public final RecordDao serieStore;
    public final AlertStore streamDao;
    /** Watch history. */
    public final LogStore historyDao;
    /** Resume positions. */
    public final RecordStore recordStore;

    public MediaRepository(ApiClient api, ApiClient tmdbApi, AuthState authManager, AdConfigHolder settingsManager,
                           Session2 favoriteDao, LogStore historyDao, RecordStore recordStore, RecordDao serieStore,
                           AlertStore streamDao, CacheStore animeStore) {
        this.api = api;
        this.apiService = api;
        this.reportApi = api;
        this.tmdbApi = tmdbApi;
        this.authManager = authManager;
        this.settingsManager = settingsManager;
        this.preferences = settingsManager;
        this.favoriteDao = favoriteDao;
        this.favoritesDao = animeStore;
        this.movieDao = favoriteDao;
        this.dao = favoriteDao;
        this.serieStore = serieStore;
        this.streamDao = streamDao;
        this.historyDao = historyDao;
        this.recordStore = recordStore;
    }

    public Observable<MediaItem2> getDetails(String id, String token) {
        return api.fetchDetails(id);
    }

    public Observable<MediaItem2> getSerieDetails(String id) {
        return api.fetchSeries(id);
    }

    /** Sends the user's rating of a title ("movie", "serie", "anime"). */
    public Observable<RatingResponse> addRating(String id, double rating, String type) {
        return api.fetchProducts(id, rating, type);
    }

    /** Adds a movie to the local favourites. */
    public void save(MediaItem2 movie) {
        movieDao.insert(movie);
    }

    public void deleteMovie(MediaItem2 movie) {
        movieDao.delete(movie);
    }

    public void saveSerie(CastModel serie) {
        serieStore.insert(serie);
    }

    /** Adds a played title to the watch history (off the main thread). */
    public void addToHistory(AnimeModel item) {
        Schedulers.io().scheduleDirect(() -> historyDao.insert(item));
    }

    public LiveData<DownloadState> getResumeById(int id) {
        return recordStore.observe(id);
    }

    /** The resume position the backend keeps for a title. */
    public Observable<DownloadState> fetchResume(String id, String apiKey) {
        return api.queryItems(id, apiKey);
    }

    /** The stored resume position of a title. */
    public LiveData<DownloadState> getItemStore(int id) {
        return recordStore.observe(id);
    }
}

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
import io.reactivex.Observable;
import timber.log.Timber;

/**
 * Groups the stores and ApiClients behind record lookups, inserts and deletes.
 */
public final class DataManager {

    public String currentUser;
    public ReportCache reportCache;
    public final Session2 session;
    public final ItemStore itemStore;
    public final LogStore logStore;
    public final AlertStore alertStore;
    public final ApiClient repository;
    public final RecordStore recordStore;
    public final RecordDao recordDao;
    public final CacheStore cacheStore;
    public ApiClient settingsApi;
    public ApiClient itemApi;
    public AdConfigHolder preferences;
    public ApiClient userApi;
    public Clock clock;
    public ApiClient logApi;
    public ApiClient syncApi;
    public ApiClient sessionApi;

    /**
     * apiClient1 ends up in settingsApi, not userApi.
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
    }

    /**
     * preferences is injected after construction, so calling this before the factory sets it
     * fails.
     */
    public final Observable<GenreResponse> observeRecords() {
        String secret = preferences.getConfig().userId;
        return repository.fetchGenres(secret);
    }

    public final void deleteRecord(MediaItem2 entry) {
        // The title is read before the delete, so a null entry fails before session is touched.
        Timber.instance.log("Removing %s to database", new Object[]{entry.getTitle()});
        session.delete(entry);
    }
    public final void deleteEntry(CastModel entry) {
        Timber.instance.log("Removing %s to database", new Object[]{entry.getTitle()});
        recordDao.delete(entry);
    }

    /**
     * Inserts go through logStore, while deletes use session or recordDao depending on the type.
     */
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
        // The token comes from the current config on every call, so a config change applies to the
        // next query.
        String secret = preferences.getConfig().getToken();
        return repository.fetchByUser(id,secret);
    }

    /**
     * Observes recordStore directly, with no network call.
     */
    public final LiveData<DownloadState> getLiveRecord(int id) {
        return recordStore.observe(id);
    }



}

/*
 * Holds a remote ApiClient and serves two remote reads as RxJava Observables: fetchAnime by id,
 * and loadItems by a parameter plus the token taken from preferences. preferences is a public
 * field set after construction, so loadItems needs it assigned first.
 */
package app.presenter;

import ua.ApiClient;
import z9.CacheStore;
import z9.Session2;
import config.AdConfigHolder;
import media.MediaItem2;
import io.reactivex.Observable;

public final class ItemRepository {
    public final ApiClient remoteSource;

    public final Session2 session;

    public final CacheStore cacheStore;

    public AdConfigHolder preferences;

    public ApiClient apiClient;

    public ItemRepository(ApiClient remoteSource, Session2 session, CacheStore cacheStore) {
        this.remoteSource = remoteSource;
        this.session = session;
        this.cacheStore = cacheStore;
    }

    /** The details of an anime. */
    public final Observable<MediaItem2> fetchAnime(String id){
        return remoteSource.getAnime(id);
    }

    public final Observable<MediaItem2> loadItems(String param){
        String secret = preferences.getConfig().getToken();
        return remoteSource.fetchItems(param, secret);
    }
}

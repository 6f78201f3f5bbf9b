/*
 * Paging factory for a cast member's titles: each create() builds a fresh PagedMediaSource whose
 * page loader requests the caster items for id and the asked-for page.
 */
package moviedetails;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import api.ApiProvider;
import config.AdConfigHolder;
import io.reactivex.Observable;
import media.MediaItem2;
import streaming.PagedMediaSource;

/**
 * A cast member's filmography, page by page; query is the screen's caster id LiveData.
 */
public final class MovieDetailSource extends DataSource.Factory<Integer, MediaItem2> {
    public final String id;
    public final AdConfigHolder preferences;
    public final MutableLiveData<String> query;

    public MovieDetailSource(String id, AdConfigHolder preferences, MutableLiveData<String> query) {
        this.id = id;
        this.preferences = preferences;
        this.query = query;
    }

    @Override
    public final DataSource<Integer, MediaItem2> create() {
        // execute() runs the request synchronously inside fromCallable, so it blocks whichever
        // thread subscribes; the parsed response body is what the paged source receives.
        return new PagedMediaSource(page -> Observable.fromCallable(() -> ApiProvider.get().loadCasterItems(id, page).execute().body()));
    }
}

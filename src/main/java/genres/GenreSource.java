/*
 * Supplies the paged titles of one genre: each create builds a fresh PagedMediaSource that fetches
 * a page by genre id from the API.
 */
package genres;

import androidx.paging.DataSource;

import api.ApiProvider;
import config.AdConfigHolder;
import media.MediaItem2;
import io.reactivex.Observable;
import streaming.PagedMediaSource;

/**
 * The titles of one genre (all types), page by page.
 */
public final class GenreSource extends DataSource.Factory<Integer, MediaItem2> {
    public final String id;
    public final AdConfigHolder preferences;

    public GenreSource(String id, AdConfigHolder preferences) {
        this.id = id;
        this.preferences = preferences;
    }

    @Override
    public final DataSource<Integer, MediaItem2> create() {
        // execute blocks, so it runs on whichever scheduler subscribes; a failed response has a
        // null body, which makes fromCallable signal an error.
        return new PagedMediaSource(page -> Observable.fromCallable(() -> ApiProvider.get().getItemsSlice(id, page).execute().body()));
    }
}

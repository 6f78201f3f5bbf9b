/*
 * Turns a function from page number to Observable into a PageKeyedDataSource. Each load blocks on
 * the first page result emitted and passes its items to the paging callback. Keys start at 1 and
 * rise by one, and a page with no items sets the next key to null, which stops further loads.
 * Loading before a page always returns nothing.
 */
package streaming;

import androidx.paging.PageKeyedDataSource;

import java.util.Collections;
import java.util.List;

import ia.PageResult;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import media.MediaItem2;

/**
 * Pages of media loaded by page number, from 1, on the paging thread; an empty or failed page ends
 * the list.
 */
public final class PagedMediaSource extends PageKeyedDataSource<Integer, MediaItem2> {
    public final Function<Integer, Observable<PageResult>> pages;

    public PagedMediaSource(Function<Integer, Observable<PageResult>> pages) {
        this.pages = pages;
    }

    public final List<MediaItem2> load(int page) {
        try {
            // When the Observable completes without emitting, as it does past page 1 for
            // ServerSource, the default empty PageResult is used. Null items, and any exception
            // from apply or from the stream, also become an empty page.
            List<MediaItem2> items = pages.apply(page).blockingFirst(new PageResult()).items();
            return items != null ? items : Collections.emptyList();
        } catch (Exception e) {
            return Collections.emptyList();
        }
    }

    @Override
    public final void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, MediaItem2> callback) {
        List<MediaItem2> items = load(1);
        // For example, a page 1 with 20 items passes null as the previous key and 2 as the next
        // key. An empty page 1 passes null as the next key, so nothing more loads.
        callback.onResult(items, null, items.isEmpty() ? null : 2);
    }

    @Override
    public final void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, MediaItem2> callback) {
        List<MediaItem2> items = load(params.key);
        callback.onResult(items, items.isEmpty() ? null : params.key + 1);
    }

    @Override
    public final void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, MediaItem2> callback) {
        callback.onResult(Collections.emptyList(), null);
    }
}

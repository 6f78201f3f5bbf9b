/*
 * Serves pages of MediaItem2 by enqueuing api.getItemsPage with the id of cache.getCurrent() and a
 * page number. A callback reports to the paging library once the response arrives. loadInitial
 * fixes the page at 1, while loadAfter and loadBefore send params.key and leave the neighbouring
 * key to their callbacks.
 */
package app.paging2;

import androidx.paging.PageKeyedDataSource;

import ua.ApiClient;
import config.AdConfigHolder;
import media.MediaItem2;

public final class ItemPageDataSourceB extends PageKeyedDataSource<Integer, MediaItem2> {
    public final ApiClient api;

    public final AdConfigHolder cache;

    public ItemPageDataSourceB(ApiClient api, AdConfigHolder cache) {
        this.api = api;
        this.cache = cache;
    }

    @Override
    public final void loadAfter(PageKeyedDataSource.LoadParams params, PageKeyedDataSource.LoadCallback callback) {
        // The id is read from cache on every load, so a page requested after its current value
        // changes uses the new id.
        this.api.getItemsPage(this.cache.getCurrent().id, (Integer) params.key).enqueue(new BeforePageCallbackB(callback, params));
    }

    @Override
    public final void loadBefore(PageKeyedDataSource.LoadParams params, PageKeyedDataSource.LoadCallback callback) {
        this.api.getItemsPage(this.cache.getCurrent().id, (Integer) params.key).enqueue(new AfterPageCallbackB(callback, params));
    }

    @Override
    public final void loadInitial(PageKeyedDataSource.LoadInitialParams params, PageKeyedDataSource.LoadInitialCallback callback) {
        this.api.getItemsPage(this.cache.getCurrent().id, 1).enqueue(new InitialPageCallbackB(callback));
    }
}

package app.paging2;

import androidx.paging.PageKeyedDataSource.LoadInitialCallback;

import ua.ApiClient;
import config.AdConfigHolder;
import media.MediaItem2;

/**
 * Every load reads the current id from the cache at call time and calls getItemsSlice.
 */
public final class ItemPageDataSourceE extends androidx.paging.PageKeyedDataSource<Integer, MediaItem2> {
    public final ApiClient api;

    public final AdConfigHolder cache;

    public ItemPageDataSourceE(ApiClient api, AdConfigHolder cache) {
        this.api = api;
        this.cache = cache;
    }

    @Override
    public final void c(androidx.paging.PageKeyedDataSource.LoadParams params, androidx.paging.PageKeyedDataSource.LoadCallback callback) {
        // The same endpoint serves all three loads; only the callback differs.
        this.api.getItemsSlice(this.cache.getCurrent().id, (Integer) params.a).O0(new BeforePageCallbackE(callback, params));
    }

    @Override
    public final void d(androidx.paging.PageKeyedDataSource.LoadParams params, androidx.paging.PageKeyedDataSource.LoadCallback callback) {
        this.api.getItemsSlice(this.cache.getCurrent().id, (Integer) params.a).O0(new AfterPageCallbackE(callback, params));
    }

    @Override
    public final void e(androidx.paging.PageKeyedDataSource.LoadInitialParams params, LoadInitialCallback callback) {
        // The initial load always requests page 1 and ignores the requested key in params.
        this.api.getItemsSlice(this.cache.getCurrent().id, 1).O0(new InitialPageCallbackE(callback));
    }
}

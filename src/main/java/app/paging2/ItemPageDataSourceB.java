package app.paging2;

import androidx.paging.PageKeyedDataSource.LoadInitialCallback;

import ua.ApiClient;
import config.AdConfigHolder;
import media.MediaItem2;

/**
 * Every load reads the current id from the cache at call time and calls getItemsPage.
 */
public final class ItemPageDataSourceB extends androidx.paging.PageKeyedDataSource<Integer, MediaItem2> {
    public final ApiClient api;

    public final AdConfigHolder cache;

    public ItemPageDataSourceB(ApiClient api, AdConfigHolder cache) {
        this.api = api;
        this.cache = cache;
    }

    @Override
    public final void c(androidx.paging.PageKeyedDataSource.LoadParams params, androidx.paging.PageKeyedDataSource.LoadCallback callback) {
        // The same endpoint serves all three loads; only the callback differs.
        this.api.getItemsPage(this.cache.getCurrent().id, (Integer) params.a).O0(new BeforePageCallbackB(callback, params));
    }

    @Override
    public final void d(androidx.paging.PageKeyedDataSource.LoadParams params, androidx.paging.PageKeyedDataSource.LoadCallback callback) {
        this.api.getItemsPage(this.cache.getCurrent().id, (Integer) params.a).O0(new AfterPageCallbackB(callback, params));
    }

    @Override
    public final void e(androidx.paging.PageKeyedDataSource.LoadInitialParams params, LoadInitialCallback callback) {
        // The initial load always requests page 1 and ignores the requested key in params.
        this.api.getItemsPage(this.cache.getCurrent().id, 1).O0(new InitialPageCallbackB(callback));
    }
}

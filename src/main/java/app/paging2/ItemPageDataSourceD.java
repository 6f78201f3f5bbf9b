package app.paging2;

import androidx.paging.PageKeyedDataSource.LoadInitialCallback;

import ua.ApiClient;
import config.AdConfigHolder;
import media.MediaItem2;

/**
 * Every load reads the current id from the cache at call time and calls getItemsList.
 */
public final class ItemPageDataSourceD extends androidx.paging.PageKeyedDataSource<Integer, MediaItem2> {
    public final ApiClient api;
    public final AdConfigHolder cache;

    public ItemPageDataSourceD(ApiClient api, AdConfigHolder cache) {
        this.api = api;
        this.cache = cache;
    }

    @Override // z4.x_2
    public final void c(androidx.paging.PageKeyedDataSource.LoadParams params, androidx.paging.PageKeyedDataSource.LoadCallback callback) {
        // The same endpoint serves all three loads; only the callback differs.
        this.api.getItemsList(this.cache.getCurrent().id, (Integer) params.a).O0(new BeforePageCallbackD(callback, params));
    }

    @Override // z4.x_2
    public final void d(androidx.paging.PageKeyedDataSource.LoadParams params, androidx.paging.PageKeyedDataSource.LoadCallback callback) {
        this.api.getItemsList(this.cache.getCurrent().id, (Integer) params.a).O0(new AfterPageCallbackD(callback, params));
    }

    @Override // z4.x_2
    public final void e(androidx.paging.PageKeyedDataSource.LoadInitialParams params, LoadInitialCallback callback) {
        // The initial load always requests page 1 and ignores the requested key in params.
        this.api.getItemsList(this.cache.getCurrent().id, 1).O0(new InitialPageCallbackD(callback));
    }
}

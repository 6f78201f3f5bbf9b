package app.paging2;

import z4.z_2;

import ua.ApiClient;
import fc.AdConfigHolder;
import aa.MediaItem2;

/**
 * Every load reads the current id from the cache at call time and calls getItemsSlice.
 */
public final class ItemPageDataSourceE extends z4.x_2<Integer, MediaItem2> {
    public final ApiClient api;

    public final AdConfigHolder cache;

    public ItemPageDataSourceE(ApiClient api, AdConfigHolder cache) {
        this.api = api;
        this.cache = cache;
    }

    @Override
    public final void c(z4.x_2.d_2 params, z4.y_2 callback) {
        // The same endpoint serves all three loads; only the callback differs.
        this.api.getItemsSlice(this.cache.getCurrent().id, (Integer) params.a).O0(new BeforePageCallbackE(callback, params));
    }

    @Override
    public final void d(z4.x_2.d_2 params, z4.y_2 callback) {
        this.api.getItemsSlice(this.cache.getCurrent().id, (Integer) params.a).O0(new AfterPageCallbackE(callback, params));
    }

    @Override
    public final void e(z4.x_2.c_2 params, z_2 callback) {
        // The initial load always requests page 1 and ignores the requested key in params.
        this.api.getItemsSlice(this.cache.getCurrent().id, 1).O0(new InitialPageCallbackE(callback));
    }
}

package app.paging2;

import z4.z_2;

import ua.ApiClient;
import fc.AdConfigHolder;
import aa.MediaItem2;

/**
 * Every load reads the current id from the cache at call time, so a change to the cache is picked
 * up by the next request.
 */
public final class ItemPageDataSourceA extends z4.x_2<Integer, MediaItem2> {
    public final ApiClient api;

    public final AdConfigHolder cache;

    public ItemPageDataSourceA(ApiClient api, AdConfigHolder cache) {
        this.api = api;
        this.cache = cache;
    }

    @Override
    public final void c(z4.x_2.d_2 params, z4.y_2 callback) {
        // The same endpoint serves all three loads; only the callback differs.
        this.api.getItems(this.cache.getCurrent().id, (Integer) params.a).O0(new BeforePageCallbackA(callback, params));
    }

    @Override
    public final void d(z4.x_2.d_2 params, z4.y_2 callback) {
        this.api.getItems(this.cache.getCurrent().id, (Integer) params.a).O0(new AfterPageCallbackA(callback, params));
    }

    @Override
    public final void e(z4.x_2.c_2 params, z_2 callback) {
        // The initial load always requests page 1 and ignores the requested key in params.
        this.api.getItems(this.cache.getCurrent().id, 1).O0(new InitialPageCallbackA(callback));
    }
}

package app.paging2;

import a0.DialogWindowHelper;

import java.util.List;

import vt.a0_2;

import aa.MediaItem2;
import ia.PageResult;

/**
 * Receives the result of a request issued by ItemPageDataSourceD.c.
 */
public final class BeforePageCallbackD implements vt.d_2<PageResult> {
    public final z4.x_2.a_2 callback;
    public final z4.x_2.d_2 params;

    public BeforePageCallbackD(z4.y_2 callback, z4.x_2.d_2 params) {
        this.callback = callback;
        this.params = params;
    }

    @Override
    public final void b(vt.b_2<PageResult> call, a0_2<PageResult> response) {
        // When the flag is not set, the callback is not called.
        if (response.a.q) {
            z4.x_2.a_2 loadCallback = this.callback;
            PageResult pageResult = response.b;
            List<MediaItem2> items = pageResult.items();
            // The key passed on is derived from the requested key in params.a.
            loadCallback.a(DialogWindowHelper.add((Integer) this.params.a, 1), items);
        }
    }

    /**
     * Failures are ignored, so the callback is never called on error.
     */
    @Override
    public final void a(vt.b_2<PageResult> call, Throwable t) {
    }
}

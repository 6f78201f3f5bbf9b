package app.paging2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import vt.a0_2;

import z4.z_2;

import aa.MediaItem2;
import ia.PageResult;

/**
 * Receives the result of the first-page request issued by ItemPageDataSourceA.e.
 */
public final class InitialPageCallbackA implements vt.d_2<PageResult> {
    public final z4.x_2.b_2 callback;

    public InitialPageCallbackA(z_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void b(@NotNull vt.b_2<PageResult> call, @NotNull a0_2<PageResult> response) {
        // Items are passed on only when this flag is set; otherwise nothing is delivered.
        if (response.a.q) {
            z4.x_2.b_2 loadCallback = this.callback;
            PageResult pageResult = response.b;
            List<MediaItem2> items = pageResult.items();
            // The request for this load always asks for page 1, and 2 is handed back with its
            // items.
            loadCallback.a(items, 2);
        }
    }

    /**
     * Failures are ignored, so the load callback is never called for a failed request.
     */
    @Override
    public final void a(@NotNull vt.b_2<PageResult> call, @NotNull Throwable t) {
    }
}

package app.paging2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import vt.a0_2;

import z4.z_2;

import aa.MediaItem2;
import ia.PageResult;

/**
 * Receives the result of the first-page request issued by ItemPageDataSourceB.e.
 */
public final class InitialPageCallbackB implements vt.d_2<PageResult> {
    public final z4.x_2.b_2 callback;

    public InitialPageCallbackB(z_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void b(@NotNull vt.b_2<PageResult> call, @NotNull a0_2<PageResult> response) {
        // Items are passed on only when this flag is set; otherwise nothing is delivered.
        if (response.a.q) {
            z4.x_2.b_2 loadCallback = this.callback;
            PageResult pageResult = response.b;
            List<MediaItem2> items = pageResult.items();
            // Page 1 was requested, and 2 is handed back with its items.
            loadCallback.a(items, 2);
        }
    }

    /**
     * Failures are ignored, so the callback is never called on error.
     */
    @Override
    public final void a(@NotNull vt.b_2<PageResult> call, @NotNull Throwable t) {
    }
}

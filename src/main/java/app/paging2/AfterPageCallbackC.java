package app.paging2;

import com.adcolony.sdk.h1_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import vt.a0_2;

import aa.MediaItem2;
import ia.PageResult;

/**
 * Receives the result of a request issued by ItemPageDataSourceC.d.
 */
public final class AfterPageCallbackC implements vt.d_2<PageResult> {
    public final z4.x_2.a_2 callback;
    public final z4.x_2.d_2 params;

    public AfterPageCallbackC(z4.y_2 callback, z4.x_2.d_2 params) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void b(@NotNull vt.b_2<PageResult> call, @NotNull a0_2<PageResult> response) {
        // When the flag is not set, the callback is not called.
        if (response.a.q) {
            // The key stays null once the first page is reached.
            Integer pageKey = ((Integer) this.params.a).intValue() > 1 ? h1_2.b((Integer) this.params.a, 1) : null;
            z4.x_2.a_2 loadCallback = this.callback;
            PageResult pageResult = response.b;
            List<MediaItem2> items = pageResult.items();
            loadCallback.a(pageKey, items);
        }
    }

    /**
     * Failures are ignored, so the callback is never called on error.
     */
    @Override
    public final void a(@NotNull vt.b_2<PageResult> call, @NotNull Throwable t) {
    }
}

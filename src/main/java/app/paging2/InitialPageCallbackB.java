package app.paging2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

import androidx.paging.PageKeyedDataSource.LoadInitialCallback;

import media.MediaItem2;
import ia.PageResult;

/**
 * Receives the result of the first-page request issued by ItemPageDataSourceB.e.
 */
public final class InitialPageCallbackB implements retrofit2.Callback<PageResult> {
    public final androidx.paging.PageKeyedDataSource.LoadInitialCallback callback;

    public InitialPageCallbackB(LoadInitialCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void b(@NotNull retrofit2.Call<PageResult> call, @NotNull Response<PageResult> response) {
        // Items are passed on only when this flag is set; otherwise nothing is delivered.
        if (response.a.q) {
            androidx.paging.PageKeyedDataSource.LoadInitialCallback loadCallback = this.callback;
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
    public final void a(@NotNull retrofit2.Call<PageResult> call, @NotNull Throwable t) {
    }
}

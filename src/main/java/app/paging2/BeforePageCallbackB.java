package app.paging2;

import dialogs.DialogUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

import media.MediaItem2;
import ia.PageResult;

/**
 * Receives the result of a request issued by ItemPageDataSourceB.c.
 */
public final class BeforePageCallbackB implements retrofit2.Callback<PageResult> {
    public final androidx.paging.PageKeyedDataSource.LoadCallback callback;
    public final androidx.paging.PageKeyedDataSource.LoadParams params;

    public BeforePageCallbackB(androidx.paging.PageKeyedDataSource.LoadCallback callback, androidx.paging.PageKeyedDataSource.LoadParams params) {
        this.callback = callback;
        this.params = params;
    }

    @Override
    public final void b(@NotNull retrofit2.Call<PageResult> call, @NotNull Response<PageResult> response) {
        // When the flag is not set, the callback is not called.
        if (response.a.q) {
            androidx.paging.PageKeyedDataSource.LoadCallback loadCallback = this.callback;
            PageResult pageResult = response.b;
            List<MediaItem2> items = pageResult.items();
            // The key passed on is derived from the requested key in params.a.
            loadCallback.a(DialogUtils.add((Integer) this.params.a, 1), items);
        }
    }

    /**
     * Failures are ignored, so the callback is never called on error.
     */
    @Override
    public final void a(@NotNull retrofit2.Call<PageResult> call, @NotNull Throwable t) {
    }
}

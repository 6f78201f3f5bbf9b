package app.paging2;

import com.adcolony.sdk.h1_2;

import java.util.List;

import retrofit2.Response;

import media.MediaItem2;
import ia.PageResult;

/**
 * Receives the result of a request issued by ItemPageDataSourceD.d.
 */
public final class AfterPageCallbackD implements retrofit2.Callback<PageResult> {
    public final androidx.paging.PageKeyedDataSource.LoadCallback callback;
    public final androidx.paging.PageKeyedDataSource.LoadParams params;

    public AfterPageCallbackD(androidx.paging.PageKeyedDataSource.LoadCallback callback, androidx.paging.PageKeyedDataSource.LoadParams params) {
        this.params = params;
        this.callback = callback;
    }

    @Override // vt.d_2
    public final void b(retrofit2.Call<PageResult> call, Response<PageResult> response) {
        // When the flag is not set, the callback is not called.
        if (response.a.q) {
            // The key stays null once the first page is reached.
            Integer pageKey = ((Integer) this.params.a).intValue() > 1 ? h1_2.b((Integer) this.params.a, 1) : null;
            androidx.paging.PageKeyedDataSource.LoadCallback loadCallback = this.callback;
            PageResult pageResult = response.b;
            List<MediaItem2> items = pageResult.items();
            loadCallback.a(pageKey, items);
        }
    }

    /**
     * Failures are ignored, so the callback is never called on error.
     */
    @Override // vt.d_2
    public final void a(retrofit2.Call<PageResult> call, Throwable t) {
    }
}

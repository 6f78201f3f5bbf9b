/*
 * Completes a backward page load. When Retrofit reports a successful response, it takes the items
 * from the body and gives them to the stored LoadCallback with the key of the page before the
 * requested one. Both fields are set in the constructor and read only in onResponse.
 */
package app.paging2;

import androidx.paging.PageKeyedDataSource;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import media.MediaItem2;
import ia.PageResult;

/**
 * Receives the result of a request issued by ItemPageDataSourceA.loadBefore.
 */
public final class AfterPageCallbackA implements Callback<PageResult> {
    public final PageKeyedDataSource.LoadCallback callback;
    public final PageKeyedDataSource.LoadParams params;

    public AfterPageCallbackA(PageKeyedDataSource.LoadCallback callback, PageKeyedDataSource.LoadParams params) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void onResponse(@NotNull Call<PageResult> call, @NotNull Response<PageResult> response) {
        // For params.key 3 the previous key is 2, and for 1 it is null. params.key must be a
        // non-null Integer, since it is cast and unboxed.
        if (response.isSuccessful()) {
            // The key stays null once the first page is reached.
            Integer pageKey = ((Integer) this.params.key).intValue() > 1 ? (Integer) this.params.key - 1 : null;
            PageKeyedDataSource.LoadCallback loadCallback = this.callback;
            PageResult pageResult = response.body();
            List<MediaItem2> items = pageResult.items();
            loadCallback.onResult(items, pageKey);
        }
    }

    @Override
    public final void onFailure(@NotNull Call<PageResult> call, @NotNull Throwable t) {
    }
}

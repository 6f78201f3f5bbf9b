/*
 * Completes a forward page load. When Retrofit reports a successful response, it takes the items
 * from the body and passes them to the stored LoadCallback with a key built by DialogUtils.add
 * from the requested key and 1. The callback and params are set in the constructor and read only
 * in onResponse.
 */
package app.paging2;

import dialogs.DialogUtils;

import androidx.paging.PageKeyedDataSource;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import media.MediaItem2;
import ia.PageResult;

/**
 * Receives the result of a request issued by ItemPageDataSourceA.loadAfter.
 */
public final class BeforePageCallbackA implements Callback<PageResult> {
    public final PageKeyedDataSource.LoadCallback callback;
    public final PageKeyedDataSource.LoadParams params;

    public BeforePageCallbackA(PageKeyedDataSource.LoadCallback callback, PageKeyedDataSource.LoadParams params) {
        this.callback = callback;
        this.params = params;
    }

    @Override
    public final void onResponse(@NotNull Call<PageResult> call, @NotNull Response<PageResult> response) {
        if (response.isSuccessful()) {
            PageKeyedDataSource.LoadCallback loadCallback = this.callback;
            PageResult pageResult = response.body();
            // params.key must hold an Integer for the cast. The key given to onResult becomes
            // params.key of the next loadAfter call.
            List<MediaItem2> items = pageResult.items();
            // The key passed on is derived from the requested key in params.key.
            loadCallback.onResult(items, DialogUtils.add((Integer) this.params.key, 1));
        }
    }

    @Override
    public final void onFailure(@NotNull Call<PageResult> call, @NotNull Throwable t) {
    }
}

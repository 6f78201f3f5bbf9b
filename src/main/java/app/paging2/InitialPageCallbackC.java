/*
 * Completes the first load of a paged list. On a successful response, it passes the body's items
 * to the stored LoadInitialCallback with a null previous key and 2 as the next key.
 */
package app.paging2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.paging.PageKeyedDataSource;

import media.MediaItem2;
import ia.PageResult;

/**
 * Receives the result of the first-page request issued by ItemPageDataSourceC.loadInitial.
 */
public final class InitialPageCallbackC implements Callback<PageResult> {
    public final PageKeyedDataSource.LoadInitialCallback callback;

    public InitialPageCallbackC(PageKeyedDataSource.LoadInitialCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(@NotNull Call<PageResult> call, @NotNull Response<PageResult> response) {
        if (response.isSuccessful()) {
            PageKeyedDataSource.LoadInitialCallback loadCallback = this.callback;
            PageResult pageResult = response.body();
            List<MediaItem2> items = pageResult.items();
            // loadInitial always asks for page 1, so 2 is the params.key that the following
            // loadAfter receives. The null previous key marks this page as the start of the list.
            loadCallback.onResult(items, null, 2);
        }
    }

    @Override
    public final void onFailure(@NotNull Call<PageResult> call, @NotNull Throwable t) {
    }
}

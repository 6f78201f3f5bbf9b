/*
 * Receives the first-page response and passes its items to Paging's initial-load callback. Only a
 * successful response reaches the callback.
 */
package app.paging;

import media.MediaItem2;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import androidx.paging.PageKeyedDataSource.LoadInitialCallback;
import androidx.paging.PageKeyedDataSource;
import ia.PageResult;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class InitialPageCallback implements Callback<PageResult> {
   public final PageKeyedDataSource.LoadInitialCallback callback;

   @Override
   public final void onFailure(@NotNull Call<PageResult> call, @NotNull Throwable error) {
   }

   @Override
   public final void onResponse(@NotNull Call<PageResult> call, @NotNull Response<PageResult> response) {
      if (response.isSuccessful()) {
         PageResult body = response.body();
         // A successful response without a body throws here rather than handing Paging a null
         // list.
         Objects.requireNonNull(body);
         List<MediaItem2> items = body.items();
         // the initial load is page 1, so the next page is 2
         Integer nextKey = 2;
         // A null previous key means Paging does not ask for a page before this one, and key 2
         // arrives as params.key in the first loadAfter.
         this.callback.onResult(items, null, nextKey);
      }
   }

   public InitialPageCallback(LoadInitialCallback initialCallback) {
      this.callback = initialCallback;
   }
}

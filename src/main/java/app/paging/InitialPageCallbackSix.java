/*
 * Turns a successful first-page response into the initial result for Paging: the page's MediaItem2
 * list, no key before it and key 2 after it.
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

import org.jetbrains.annotations.NotNull;

public final class InitialPageCallbackSix implements Callback<PageResult> {
   public final PageKeyedDataSource.LoadInitialCallback callback;

   @Override
   public final void onFailure(@NotNull Call<PageResult> call, @NotNull Throwable error) {
   }

   @Override
   public final void onResponse(@NotNull Call<PageResult> call, @NotNull Response<PageResult> response) {
      if (response.isSuccessful()) {
         List<MediaItem2> items = response.body().items();
         // the initial load is page 1, so the next page is 2
         Integer nextKey = 2;
         // Paging keeps these keys. Because the previous one is null it does not call loadBefore
         // for this page, and loadAfter starts at 2.
         this.callback.onResult(items, null, nextKey);
      }
   }

   public InitialPageCallbackSix(LoadInitialCallback initialCallback) {
      this.callback = initialCallback;
   }
}

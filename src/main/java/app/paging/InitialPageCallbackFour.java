/*
 * Delivers the episodes of a successful first-page response to Paging's initial-load callback. It
 * reads episodes() rather than items() from the PageResult.
 */
package app.paging;

import series.Episode;
import ia.PageResult;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import androidx.paging.PageKeyedDataSource.LoadInitialCallback;
import androidx.paging.PageKeyedDataSource;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class InitialPageCallbackFour implements Callback<PageResult> {
   public final PageKeyedDataSource.LoadInitialCallback callback;

   @Override
   public final void onFailure(@NotNull Call<PageResult> call, @NotNull Throwable error) {
   }

   @Override
   public final void onResponse(@NotNull Call<PageResult> call, @NotNull Response<PageResult> response) {
      if (response.isSuccessful()) {
         List<Episode> items = response.body().episodes();
         // the initial load is page 1, so the next page is 2
         Integer nextKey = 2;
         // Null as the previous key ends backward loading at the first page, and 2 is the key
         // Paging hands to the first loadAfter.
         this.callback.onResult(items, null, nextKey);
      }
   }

   public InitialPageCallbackFour(LoadInitialCallback initialCallback) {
      this.callback = initialCallback;
   }
}

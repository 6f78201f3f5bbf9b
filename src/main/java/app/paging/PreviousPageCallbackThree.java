/*
 * Finishes a loadBefore request for episodes. A successful response's episodes() list goes to
 * Paging together with the key of the page before the requested one, or null at page 1 and below.
 */
package app.paging;

import series.Episode;
import ia.PageResult;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PageKeyedDataSource.LoadCallback;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class PreviousPageCallbackThree implements Callback<PageResult> {
   public final PageKeyedDataSource.LoadParams key;
   public final PageKeyedDataSource.LoadCallback callback;

   @Override
   public final void onFailure(@NotNull Call<PageResult> call, @NotNull Throwable error) {
   }

   @Override
   public final void onResponse(@NotNull Call<PageResult> call, @NotNull Response<PageResult> response) {
      if (response.isSuccessful()) {
         int currentKey = (Integer)this.key.key;
         // page 1 has no previous page
         byte hasPrevious = 1;
         // Any key of 1 or less, including 0 or negatives, counts as the first page.
         if (currentKey <= 1) {
            hasPrevious = 0;
         }

         Integer previousKey;
         // Example: key 5 gives previous key 4, so the next loadBefore asks for page 4. Key 1
         // gives null, and backward loading ends.
         if (hasPrevious != 0) {
            previousKey = (Integer)this.key.key - 1;
         } else {
            previousKey = null;
         }

         List<Episode> items = response.body().episodes();
         this.callback.onResult(items, previousKey);
      }
   }

   public PreviousPageCallbackThree(LoadCallback pageCallback, PageKeyedDataSource.LoadParams params) {
      this.key = params;
      this.callback = pageCallback;
   }
}

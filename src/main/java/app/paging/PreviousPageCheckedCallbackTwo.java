/*
 * Handles the response to a loadBefore request. If it succeeded, Paging gets the MediaItem2 list
 * of the requested page and the key for the page before it, which is null at the first page.
 */
package app.paging;

import media.MediaItem2;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PageKeyedDataSource.LoadCallback;
import ia.PageResult;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class PreviousPageCheckedCallbackTwo implements Callback<PageResult> {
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
         if (currentKey <= 1) {
            // Keys of 1 or below all count as the first page, so previousKey can never drop to 0
            // or below.
            hasPrevious = 0;
         }

         Integer previousKey;
         if (hasPrevious != 0) {
            // Example: requested key 2 gives 1, and the following request for page 1 then returns
            // null, ending backward paging.
            previousKey = (Integer)this.key.key - 1;
         } else {
            previousKey = null;
         }

         List<MediaItem2> items = response.body().items();
         this.callback.onResult(items, previousKey);
      }
   }

   public PreviousPageCheckedCallbackTwo(LoadCallback pageCallback, PageKeyedDataSource.LoadParams params) {
      this.key = params;
      this.callback = pageCallback;
   }
}

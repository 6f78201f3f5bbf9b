/*
 * Completes a loadBefore request. On success it works out the previous key from the requested one,
 * checks that the response has a body, and passes the page's MediaItem2 list and that key to
 * Paging.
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
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class PreviousPageCheckedCallback implements Callback<PageResult> {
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
            hasPrevious = 0;
         }

         Integer previousKey;
         if (hasPrevious != 0) {
            // Example: requested key 3 gives 2, while key 1 or below leaves previousKey null,
            // marking the start of the list for Paging.
            previousKey = (Integer)this.key.key - 1;
         } else {
            previousKey = null;
         }

         PageResult body = response.body();
         // The key is computed before this check, but a missing body still throws here before
         // Paging receives anything.
         Objects.requireNonNull(body);
         List<MediaItem2> items = body.items();
         this.callback.onResult(items, previousKey);
      }
   }

   public PreviousPageCheckedCallback(LoadCallback pageCallback, PageKeyedDataSource.LoadParams params) {
      this.key = params;
      this.callback = pageCallback;
   }
}

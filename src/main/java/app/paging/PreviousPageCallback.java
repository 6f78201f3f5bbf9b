/*
 * Completes a loadBefore request. On success it passes the page's MediaItem2 list to Paging with
 * the key of the page before it, or null when the requested page is 1 or lower.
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

public final class PreviousPageCallback implements Callback<PageResult> {
   public final PageKeyedDataSource.LoadParams key;
   public final PageKeyedDataSource.LoadCallback callback;

   @Override
   public final void onFailure(Call<PageResult> call, Throwable error) {
   }

   @Override
   public final void onResponse(Call<PageResult> call, Response<PageResult> response) {
      if (response.isSuccessful()) {
         // params.key is the page that was requested and that this response holds.
         int currentKey = (Integer)this.key.key;
         // page 1 has no previous page
         byte hasPrevious = 1;
         if (currentKey <= 1) {
            hasPrevious = 0;
         }

         Integer previousKey;
         // Example: a request for page 3 gives previous key 2. For page 1 the check above leaves
         // null, which tells Paging to stop loading backwards.
         if (hasPrevious != 0) {
            previousKey = (Integer)this.key.key - 1;
         } else {
            previousKey = null;
         }

         List<MediaItem2> items = response.body().items();
         this.callback.onResult(items, previousKey);
      }
   }

   public PreviousPageCallback(LoadCallback pageCallback, PageKeyedDataSource.LoadParams params) {
      this.key = params;
      this.callback = pageCallback;
   }
}

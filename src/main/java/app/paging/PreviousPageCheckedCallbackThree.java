/*
 * Delivers a successful loadBefore response to Paging: the requested page's MediaItem2 list and
 * the key one below it, or null when the requested key is 1 or less.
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

public final class PreviousPageCheckedCallbackThree implements Callback<PageResult> {
   public final PageKeyedDataSource.LoadParams key;
   public final PageKeyedDataSource.LoadCallback callback;

   @Override
   public final void onFailure(Call<PageResult> call, Throwable error) {
   }

   @Override
   public final void onResponse(Call<PageResult> call, Response<PageResult> response) {
      if (response.isSuccessful()) {
         int currentKey = (Integer)this.key.key;
         // page 1 has no previous page
         byte hasPrevious = 1;
         if (currentKey <= 1) {
            hasPrevious = 0;
         }

         Integer previousKey;
         if (hasPrevious != 0) {
            // Example: params.key 6 produces previous key 5, the key Paging sends to the next
            // loadBefore. At key 1 no lower key is given.
            previousKey = (Integer)this.key.key - 1;
         } else {
            previousKey = null;
         }

         List<MediaItem2> items = response.body().items();
         // The items are those of params.key itself, since the source requested exactly that page.
         this.callback.onResult(items, previousKey);
      }
   }

   public PreviousPageCheckedCallbackThree(LoadCallback pageCallback, PageKeyedDataSource.LoadParams params) {
      this.key = params;
      this.callback = pageCallback;
   }
}

/*
 * Forwards the MediaItem2 list of a successful first-page response to Paging's initial-load
 * callback, with no previous key and 2 as the next key.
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

public final class InitialPageCallbackThree implements Callback<PageResult> {
   public final PageKeyedDataSource.LoadInitialCallback callback;

   @Override
   public final void onFailure(Call<PageResult> call, Throwable error) {
   }

   @Override
   public final void onResponse(Call<PageResult> call, Response<PageResult> response) {
      if (response.isSuccessful()) {
         List<MediaItem2> items = response.body().items();
         // the initial load is page 1, so the next page is 2
         Integer nextKey = 2;
         // The null key stops backward paging at page 1, and key 2 reaches the first loadAfter
         // call as params.key.
         this.callback.onResult(items, null, nextKey);
      }
   }

   public InitialPageCallbackThree(LoadInitialCallback initialCallback) {
      this.callback = initialCallback;
   }
}

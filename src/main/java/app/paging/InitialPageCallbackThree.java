package app.paging;

import media.MediaItem2;
import network.ApiCall;
import network.ApiResponse;
import network.ResponseCallback;
import pagination.InitialLoadCallback;
import pagination.KeyedPageSource;
import results.PageResult;

import java.util.List;

/**
 * First-page handler. It always reports next key 2 and ignores failures.
 */
public final class InitialPageCallbackThree implements ResponseCallback<PageResult> {
   public final KeyedPageSource.InitialCallback callback;

   @Override
   public final void onFailure(ApiCall<PageResult> call, Throwable error) {
   }

   @Override
   public final void onResponse(ApiCall<PageResult> call, ApiResponse<PageResult> response) {
      if (response.raw.successful) {
         // The body is read without a null check.
         List<MediaItem2> items = response.body.items();
         // the initial load is page 1, so the next page is 2
         Integer nextKey = 2;
         this.callback.onResult(items, nextKey);
      }
   }

   public InitialPageCallbackThree(InitialLoadCallback initialCallback) {
      this.callback = initialCallback;
   }
}

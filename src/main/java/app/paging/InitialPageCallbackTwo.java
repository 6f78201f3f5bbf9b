package app.paging;

import media.MediaItem2;
import network.ApiCall;
import network.ApiResponse;
import network.ResponseCallback;
import pagination.InitialLoadCallback;
import pagination.KeyedPageSource;
import results.PageResult;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * First-page handler that always reports 2 as the next key.
 */
public final class InitialPageCallbackTwo implements ResponseCallback<PageResult> {
   public final KeyedPageSource.InitialCallback callback;

   @Override
   public final void onFailure(@NotNull ApiCall<PageResult> call, @NotNull Throwable error) {
   }

   @Override
   public final void onResponse(@NotNull ApiCall<PageResult> call, @NotNull ApiResponse<PageResult> response) {
      if (response.raw.successful) {
         // This reads the body without a null check. A failed call leaves the initial load
         // unanswered.
         List<MediaItem2> items = response.body.items();
         // the initial load is page 1, so the next page is 2
         Integer nextKey = 2;
         this.callback.onResult(items, nextKey);
      }
   }

   public InitialPageCallbackTwo(InitialLoadCallback initialCallback) {
      this.callback = initialCallback;
   }
}

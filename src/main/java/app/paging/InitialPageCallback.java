package app.paging;

import media.MediaItem2;
import network.ApiCall;
import network.ApiResponse;
import network.ResponseCallback;
import pagination.InitialLoadCallback;
import pagination.KeyedPageSource;
import results.PageResult;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * Handles the first page. It always reports 2 as the next key, even when the page came back empty.
 */
public final class InitialPageCallback implements ResponseCallback<PageResult> {
   public final KeyedPageSource.InitialCallback callback;

   @Override
   public final void onFailure(@NotNull ApiCall<PageResult> call, @NotNull Throwable error) {
   }

   @Override
   public final void onResponse(@NotNull ApiCall<PageResult> call, @NotNull ApiResponse<PageResult> response) {
      if (response.raw.successful) {
         PageResult body = response.body;
         // Throws here if a successful response has no body, so the callback is never reached.
         Objects.requireNonNull(body);
         List<MediaItem2> items = body.items();
         // the initial load is page 1, so the next page is 2
         Integer nextKey = 2;
         // A failed call reports nothing, so the initial load stays waiting.
         this.callback.onResult(items, nextKey);
      }
   }

   public InitialPageCallback(InitialLoadCallback initialCallback) {
      this.callback = initialCallback;
   }
}

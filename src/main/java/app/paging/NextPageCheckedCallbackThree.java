package app.paging;

import media.MediaItem2;
import network.ApiCall;
import network.ApiResponse;
import network.ResponseCallback;
import pagination.KeyedPageSource;
import pagination.PageLoadCallback;
import results.PageResult;
import util.DialogWindowHelper;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Reports the items with key plus one. A failed call reports nothing, so paging stalls at that
 * point.
 */
public final class NextPageCheckedCallbackThree implements ResponseCallback<PageResult> {
   public final KeyedPageSource.PageCallback callback;
   public final KeyedPageSource.PageParams key;

   @Override
   public final void onFailure(@NotNull ApiCall<PageResult> call, @NotNull Throwable error) {
   }

   @Override
   public final void onResponse(ApiCall<PageResult> call, ApiResponse<PageResult> response) {
      if (response.raw.successful) {
         List<MediaItem2> items = response.body.items();
         // For key 1 this yields 2. An empty page still advances the key.
         Integer nextKey = DialogWindowHelper.add((Integer)this.key.key, 1);
         this.callback.onResult(nextKey, items);
      }
   }

   public NextPageCheckedCallbackThree(PageLoadCallback pageCallback, KeyedPageSource.PageParams params) {
      this.callback = pageCallback;
      this.key = params;
   }
}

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
 * Next-page handler: reports the items fetched together with key plus one.
 */
public final class NextPageCallbackTwo implements ResponseCallback<PageResult> {
   public final KeyedPageSource.PageCallback callback;
   public final KeyedPageSource.PageParams key;

   @Override
   public final void onFailure(@NotNull ApiCall<PageResult> call, @NotNull Throwable error) {
   }

   @Override
   public final void onResponse(ApiCall<PageResult> call, ApiResponse<PageResult> response) {
      if (response.raw.successful) {
         List<MediaItem2> items = response.body.items();
         // For key 4 this yields 5. An empty page still produces a next key, so the end is only
         // reached when a call fails.
         Integer nextKey = DialogWindowHelper.add((Integer)this.key.key, 1);
         this.callback.onResult(nextKey, items);
      }
   }

   public NextPageCallbackTwo(PageLoadCallback pageCallback, KeyedPageSource.PageParams params) {
      this.callback = pageCallback;
      this.key = params;
   }
}

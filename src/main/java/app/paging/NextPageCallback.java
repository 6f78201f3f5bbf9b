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
 * Reports the items of the page in key, paired with the key of the page after it.
 */
public final class NextPageCallback implements ResponseCallback<PageResult> {
   public final KeyedPageSource.PageCallback callback;
   public final KeyedPageSource.PageParams key;

   @Override
   public final void onFailure(@NotNull ApiCall<PageResult> call, @NotNull Throwable error) {
   }

   @Override
   public final void onResponse(ApiCall<PageResult> call, ApiResponse<PageResult> response) {
      if (response.raw.successful) {
         List<MediaItem2> items = response.body.items();
         // The next key is key plus one, so page 3 leads to 4. No last page is ever signalled, so
         // paging goes on until a call fails.
         Integer nextKey = DialogWindowHelper.add((Integer)this.key.key, 1);
         this.callback.onResult(nextKey, items);
      }
   }

   public NextPageCallback(PageLoadCallback pageCallback, KeyedPageSource.PageParams params) {
      this.callback = pageCallback;
      this.key = params;
   }
}

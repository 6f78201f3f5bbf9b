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
 * Reports the fetched items with the key that follows. Failed calls report nothing.
 */
public final class NextPageCheckedCallbackTwo implements ResponseCallback<PageResult> {
   public final KeyedPageSource.PageCallback callback;
   public final KeyedPageSource.PageParams key;

   @Override
   public final void onFailure(@NotNull ApiCall<PageResult> call, @NotNull Throwable error) {
   }

   @Override
   public final void onResponse(@NotNull ApiCall<PageResult> call, @NotNull ApiResponse<PageResult> response) {
      if (response.raw.successful) {
         List<MediaItem2> items = response.body.items();
         // For key 2 this gives 3. Nothing in the response can stop paging.
         Integer nextKey = DialogWindowHelper.add((Integer)this.key.key, 1);
         this.callback.onResult(nextKey, items);
      }
   }

   public NextPageCheckedCallbackTwo(PageLoadCallback pageCallback, KeyedPageSource.PageParams params) {
      this.callback = pageCallback;
      this.key = params;
   }
}

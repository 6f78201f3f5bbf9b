package app.paging;

import episodes.Episode;
import network.ApiCall;
import network.ApiResponse;
import network.ResponseCallback;
import pagination.KeyedPageSource;
import pagination.PageLoadCallback;
import util.DialogWindowHelper;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Reports the episodes of the requested page along with the key of the page after it.
 */
public final class NextPageCallbackThree implements ResponseCallback<Episode> {
   public final KeyedPageSource.PageCallback callback;
   public final KeyedPageSource.PageParams key;

   @Override
   public final void onFailure(@NotNull ApiCall<Episode> call, @NotNull Throwable error) {
   }

   @Override
   public final void onResponse(@NotNull ApiCall<Episode> call, @NotNull ApiResponse<Episode> response) {
      if (response.raw.successful) {
         List<Episode> items = response.body.episodes();
         // For key 9 the next key is 10. The end is never signalled, and a failure simply stops
         // paging.
         Integer nextKey = DialogWindowHelper.add((Integer)this.key.key, 1);
         this.callback.onResult(nextKey, items);
      }
   }

   public NextPageCallbackThree(PageLoadCallback pageCallback, KeyedPageSource.PageParams params) {
      this.callback = pageCallback;
      this.key = params;
   }
}

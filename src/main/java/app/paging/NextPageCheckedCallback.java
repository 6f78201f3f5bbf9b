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
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * Next-page handler that requires a non-null body before reporting.
 */
public final class NextPageCheckedCallback implements ResponseCallback<PageResult> {
   public final KeyedPageSource.PageCallback callback;
   public final KeyedPageSource.PageParams key;

   @Override
   public final void onFailure(@NotNull ApiCall<PageResult> call, @NotNull Throwable error) {
   }

   @Override
   public final void onResponse(@NotNull ApiCall<PageResult> call, @NotNull ApiResponse<PageResult> response) {
      if (response.raw.successful) {
         PageResult body = response.body;
         Objects.requireNonNull(body);
         List<MediaItem2> items = body.items();
         // For key 7 the next key is 8. It is derived from the requested key, not from anything in
         // the response.
         Integer nextKey = DialogWindowHelper.add((Integer)this.key.key, 1);
         this.callback.onResult(nextKey, items);
      }
   }

   public NextPageCheckedCallback(PageLoadCallback pageCallback, KeyedPageSource.PageParams params) {
      this.callback = pageCallback;
      this.key = params;
   }
}

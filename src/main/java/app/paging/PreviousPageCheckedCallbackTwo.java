package app.paging;

import com.adcolony.sdk.h1_2;
import media.MediaItem2;
import network.ApiCall;
import network.ApiResponse;
import network.ResponseCallback;
import pagination.KeyedPageSource;
import pagination.PageLoadCallback;
import results.PageResult;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Gives the previous key, which is the current key minus one, or null when the current key is 1 or
 * less.
 */
public final class PreviousPageCheckedCallbackTwo implements ResponseCallback<PageResult> {
   public final KeyedPageSource.PageParams key;
   public final KeyedPageSource.PageCallback callback;

   @Override
   public final void onFailure(@NotNull ApiCall<PageResult> call, @NotNull Throwable error) {
   }

   @Override
   public final void onResponse(@NotNull ApiCall<PageResult> call, @NotNull ApiResponse<PageResult> response) {
      if (response.raw.successful) {
         int currentKey = (Integer)this.key.key;
         // page 1 has no previous page
         byte hasPrevious = 1;
         if (currentKey <= 1) {
            hasPrevious = 0;
         }

         Integer previousKey;
         if (hasPrevious != 0) {
            // For key 6 this yields 5.
            previousKey = h1_2.b((Integer)this.key.key, 1);
         } else {
            previousKey = null;
         }

         // A successful response with a null body fails here.
         List<MediaItem2> items = response.body.items();
         this.callback.onResult(previousKey, items);
      }
   }

   public PreviousPageCheckedCallbackTwo(PageLoadCallback pageCallback, KeyedPageSource.PageParams params) {
      this.key = params;
      this.callback = pageCallback;
   }
}

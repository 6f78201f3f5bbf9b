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

/**
 * Previous-page handler: gives null at page 1 or below, otherwise the key minus one.
 */
public final class PreviousPageCheckedCallbackThree implements ResponseCallback<PageResult> {
   public final KeyedPageSource.PageParams key;
   public final KeyedPageSource.PageCallback callback;

   @Override
   public final void onFailure(ApiCall<PageResult> call, Throwable error) {
   }

   @Override
   public final void onResponse(ApiCall<PageResult> call, ApiResponse<PageResult> response) {
      if (response.raw.successful) {
         int currentKey = (Integer)this.key.key;
         // page 1 has no previous page
         byte hasPrevious = 1;
         if (currentKey <= 1) {
            hasPrevious = 0;
         }

         Integer previousKey;
         if (hasPrevious != 0) {
            // For key 10 this yields 9.
            previousKey = h1_2.b((Integer)this.key.key, 1);
         } else {
            previousKey = null;
         }

         // A successful response is assumed to carry a body.
         List<MediaItem2> items = response.body.items();
         this.callback.onResult(previousKey, items);
      }
   }

   public PreviousPageCheckedCallbackThree(PageLoadCallback pageCallback, KeyedPageSource.PageParams params) {
      this.key = params;
      this.callback = pageCallback;
   }
}

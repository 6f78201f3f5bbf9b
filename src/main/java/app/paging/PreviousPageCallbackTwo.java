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
 * Previous-page handler: the previous key is the current key minus one, and null at page 1 or
 * below.
 */
public final class PreviousPageCallbackTwo implements ResponseCallback<PageResult> {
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
            // For key 3 this passes 2 on. Below 1 nothing is computed.
            previousKey = h1_2.b((Integer)this.key.key, 1);
         } else {
            previousKey = null;
         }

         // The body is assumed to be non-null when the response is successful.
         List<MediaItem2> items = response.body.items();
         this.callback.onResult(previousKey, items);
      }
   }

   public PreviousPageCallbackTwo(PageLoadCallback pageCallback, KeyedPageSource.PageParams params) {
      this.key = params;
      this.callback = pageCallback;
   }
}

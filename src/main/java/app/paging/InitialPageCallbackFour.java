package app.paging;

import episodes.Episode;
import network.ApiCall;
import network.ApiResponse;
import network.ResponseCallback;
import pagination.InitialLoadCallback;
import pagination.KeyedPageSource;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * First-page handler for episodes. It always reports next key 2.
 */
public final class InitialPageCallbackFour implements ResponseCallback<Episode> {
   public final KeyedPageSource.InitialCallback callback;

   @Override
   public final void onFailure(@NotNull ApiCall<Episode> call, @NotNull Throwable error) {
   }

   @Override
   public final void onResponse(@NotNull ApiCall<Episode> call, @NotNull ApiResponse<Episode> response) {
      if (response.raw.successful) {
         // Reads the episode list from the body without a null check. A failed call leaves the
         // load waiting.
         List<Episode> items = response.body.episodes();
         // the initial load is page 1, so the next page is 2
         Integer nextKey = 2;
         this.callback.onResult(items, nextKey);
      }
   }

   public InitialPageCallbackFour(InitialLoadCallback initialCallback) {
      this.callback = initialCallback;
   }
}

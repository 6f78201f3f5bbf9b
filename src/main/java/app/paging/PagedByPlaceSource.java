/*
 * Pages MediaItem2 lists by page number with the config holder's current value. The first page
 * comes from ApiClient.loadPlaceItems, while forward and backward loads call ApiClient.loadItems.
 */
package app.paging;

import ua.ApiClient;
import config.AdConfigHolder;
import media.MediaItem2;
import androidx.paging.PageKeyedDataSource.LoadInitialCallback;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PageKeyedDataSource.LoadCallback;

public final class PagedByPlaceSource extends PageKeyedDataSource<Integer, MediaItem2> {
   public final ApiClient api;
   public final AdConfigHolder config;

   public PagedByPlaceSource(ApiClient api, AdConfigHolder config) {
      this.api = api;
      this.config = config;
   }

   @Override
   public final void loadAfter(PageKeyedDataSource.LoadParams params, LoadCallback callback) {
      this.api.loadItems((this.config.getCurrent()).value, (Integer)params.key).enqueue(new NextPageCheckedCallbackThree(callback, params));
   }

   @Override
   public final void loadBefore(PageKeyedDataSource.LoadParams params, LoadCallback callback) {
      // The callback uses the same params.key that was requested to derive the previous key, so
      // page 1 ends backward loading.
      this.api.loadItems((this.config.getCurrent()).value, (Integer)params.key).enqueue(new PreviousPageCheckedCallbackThree(callback, params));
   }

   @Override
   public final void loadInitial(PageKeyedDataSource.LoadInitialParams params, LoadInitialCallback callback) {
      // Page 1 is requested here, matching the callback's fixed next key of 2.
      this.api.loadPlaceItems((this.config.getCurrent()).value, 1).enqueue(new InitialPageCallbackFive(callback));
   }
}

/*
 * Pages MediaItem2 lists from ApiClient.loadItems by page number, sending the config holder's
 * current value with each request. A separate callback class for each direction turns each
 * response into a Paging result.
 */
package app.paging;

import ua.ApiClient;
import config.AdConfigHolder;
import media.MediaItem2;
import androidx.paging.PageKeyedDataSource.LoadInitialCallback;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PageKeyedDataSource.LoadCallback;

public final class PagedByIdSource extends PageKeyedDataSource<Integer, MediaItem2> {
   public final ApiClient api;
   public final AdConfigHolder config;

   public PagedByIdSource(ApiClient api, AdConfigHolder config) {
      this.api = api;
      this.config = config;
   }

   @Override
   public final void loadAfter(PageKeyedDataSource.LoadParams params, LoadCallback callback) {
      // getCurrent() is read per request, so later pages use whatever config is current at that
      // time.
      this.api.loadItems((this.config.getCurrent()).value, (Integer)params.key).enqueue(new NextPageCallback(callback, params));
   }

   @Override
   public final void loadBefore(PageKeyedDataSource.LoadParams params, LoadCallback callback) {
      this.api.loadItems((this.config.getCurrent()).value, (Integer)params.key).enqueue(new PreviousPageCallback(callback, params));
   }

   @Override
   public final void loadInitial(PageKeyedDataSource.LoadInitialParams params, LoadInitialCallback callback) {
      // The first request always asks for page 1, ignoring params, which is why its callback can
      // fix the next key at 2.
      this.api.loadItems((this.config.getCurrent()).value, 1).enqueue(new InitialPageCallbackSix(callback));
   }
}

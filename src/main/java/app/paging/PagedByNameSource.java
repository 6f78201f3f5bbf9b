/*
 * Pages MediaItem2 lists from ApiClient.loadNameItems, keyed by page number and sent with the
 * config holder's current value. The initial, forward and backward loads each enqueue the request
 * with a different callback class.
 */
package app.paging;

import ua.ApiClient;
import config.AdConfigHolder;
import media.MediaItem2;
import androidx.paging.PageKeyedDataSource.LoadInitialCallback;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PageKeyedDataSource.LoadCallback;

public final class PagedByNameSource extends PageKeyedDataSource<Integer, MediaItem2> {
   public final ApiClient api;
   public final AdConfigHolder config;

   public PagedByNameSource(ApiClient api, AdConfigHolder config) {
      this.api = api;
      this.config = config;
   }

   @Override
   public final void loadAfter(PageKeyedDataSource.LoadParams params, LoadCallback callback) {
      this.api.loadNameItems((this.config.getCurrent()).value, (Integer)params.key).enqueue(new NextPageCheckedCallbackTwo(callback, params));
   }

   @Override
   public final void loadBefore(PageKeyedDataSource.LoadParams params, LoadCallback callback) {
      // The request asks for params.key itself. The callback then works out the key before it,
      // which is null at page 1.
      this.api.loadNameItems((this.config.getCurrent()).value, (Integer)params.key).enqueue(new PreviousPageCheckedCallbackTwo(callback, params));
   }

   @Override
   public final void loadInitial(PageKeyedDataSource.LoadInitialParams params, LoadInitialCallback callback) {
      // Initial loading is pinned to page 1 so that the callback's fixed next key of 2 follows on.
      this.api.loadNameItems((this.config.getCurrent()).value, 1).enqueue(new InitialPageCallbackThree(callback));
   }
}

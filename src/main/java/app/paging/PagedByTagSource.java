/*
 * Pages MediaItem2 lists by page number with the config holder's current value. The first page is
 * fetched with ApiClient.loadTagItems, and later pages in either direction with
 * ApiClient.loadItems.
 */
package app.paging;

import ua.ApiClient;
import config.AdConfigHolder;
import media.MediaItem2;
import androidx.paging.PageKeyedDataSource.LoadInitialCallback;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PageKeyedDataSource.LoadCallback;

public final class PagedByTagSource extends PageKeyedDataSource<Integer, MediaItem2> {
   public final ApiClient api;
   public final AdConfigHolder config;

   public PagedByTagSource(ApiClient api, AdConfigHolder config) {
      this.api = api;
      this.config = config;
   }

   @Override
   public final void loadAfter(PageKeyedDataSource.LoadParams params, LoadCallback callback) {
      this.api.loadItems((this.config.getCurrent()).value, (Integer)params.key).enqueue(new NextPageCallbackTwo(callback, params));
   }

   @Override
   public final void loadBefore(PageKeyedDataSource.LoadParams params, LoadCallback callback) {
      // The callback derives the previous key from the requested one: key 4 gives 3, and key 1
      // gives null, which ends backward loading.
      this.api.loadItems((this.config.getCurrent()).value, (Integer)params.key).enqueue(new PreviousPageCallbackTwo(callback, params));
   }

   @Override
   public final void loadInitial(PageKeyedDataSource.LoadInitialParams params, LoadInitialCallback callback) {
      // Page 1 is fixed here because InitialPageCallbackTwo always reports 2 as the next key.
      this.api.loadTagItems((this.config.getCurrent()).value, 1).enqueue(new InitialPageCallbackTwo(callback));
   }
}

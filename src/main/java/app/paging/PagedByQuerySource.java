/*
 * Pages MediaItem2 lists from ApiClient.loadQueryItems by page number, sending the config holder's
 * current value. Each direction enqueues the call with a callback that checks for a body before
 * reading items.
 */
package app.paging;

import ua.ApiClient;
import config.AdConfigHolder;
import media.MediaItem2;
import androidx.paging.PageKeyedDataSource.LoadInitialCallback;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PageKeyedDataSource.LoadCallback;

public final class PagedByQuerySource extends PageKeyedDataSource<Integer, MediaItem2> {
   public final ApiClient api;
   public final AdConfigHolder config;

   public PagedByQuerySource(ApiClient api, AdConfigHolder config) {
      this.api = api;
      this.config = config;
   }

   @Override
   public final void loadAfter(PageKeyedDataSource.LoadParams params, LoadCallback callback) {
      // The call is asynchronous: loadAfter returns at once, and Paging gets the page only when
      // NextPageCheckedCallback receives a successful response.
      this.api.loadQueryItems((this.config.getCurrent()).value, (Integer)params.key).enqueue(new NextPageCheckedCallback(callback, params));
   }

   @Override
   public final void loadBefore(PageKeyedDataSource.LoadParams params, LoadCallback callback) {
      this.api.loadQueryItems((this.config.getCurrent()).value, (Integer)params.key).enqueue(new PreviousPageCheckedCallback(callback, params));
   }

   @Override
   public final void loadInitial(PageKeyedDataSource.LoadInitialParams params, LoadInitialCallback callback) {
      // The initial load always requests page 1, so the callback's next key of 2 lines up.
      this.api.loadQueryItems((this.config.getCurrent()).value, 1).enqueue(new InitialPageCallback(callback));
   }
}

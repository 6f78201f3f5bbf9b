package app.paging;

import api.ApiClient;
import config.AdConfigHolder;
import media.MediaItem2;
import pagination.InitialLoadCallback;
import pagination.KeyedPageSource;
import pagination.PageLoadCallback;

/**
 * Every direction fetches through loadNameItems with the current config value.
 */
public final class PagedByNameSource extends KeyedPageSource<Integer, MediaItem2> {
   public final ApiClient api;
   public final AdConfigHolder config;

   public PagedByNameSource(ApiClient api, AdConfigHolder config) {
      this.api = api;
      this.config = config;
   }

   @Override
   public final void loadNext(KeyedPageSource.PageParams params, PageLoadCallback callback) {
      // The requested page number is passed through as it is.
      this.api.loadNameItems((this.config.getCurrent()).value, (Integer)params.key).enqueue(new NextPageCheckedCallbackTwo(callback, params));
   }

   @Override
   public final void loadPrevious(KeyedPageSource.PageParams params, PageLoadCallback callback) {
      this.api.loadNameItems((this.config.getCurrent()).value, (Integer)params.key).enqueue(new PreviousPageCheckedCallbackTwo(callback, params));
   }

   @Override
   public final void loadFirst(KeyedPageSource.InitialParams params, InitialLoadCallback callback) {
      // The first load always fetches page 1. Its handler then reports 2 as the next key.
      this.api.loadNameItems((this.config.getCurrent()).value, 1).enqueue(new InitialPageCallbackThree(callback));
   }
}

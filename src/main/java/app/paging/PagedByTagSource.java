package app.paging;

import api.ApiClient;
import config.AdConfigHolder;
import media.MediaItem2;
import pagination.InitialLoadCallback;
import pagination.KeyedPageSource;
import pagination.PageLoadCallback;

/**
 * The first page comes from loadTagItems, but later and earlier pages come from loadItems. A
 * change to one endpoint does not change the other.
 */
public final class PagedByTagSource extends KeyedPageSource<Integer, MediaItem2> {
   public final ApiClient api;
   public final AdConfigHolder config;

   public PagedByTagSource(ApiClient api, AdConfigHolder config) {
      this.api = api;
      this.config = config;
   }

   @Override
   public final void loadNext(KeyedPageSource.PageParams params, PageLoadCallback callback) {
      this.api.loadItems((this.config.getCurrent()).value, (Integer)params.key).enqueue(new NextPageCallbackTwo(callback, params));
   }

   @Override
   public final void loadPrevious(KeyedPageSource.PageParams params, PageLoadCallback callback) {
      this.api.loadItems((this.config.getCurrent()).value, (Integer)params.key).enqueue(new PreviousPageCallbackTwo(callback, params));
   }

   @Override
   public final void loadFirst(KeyedPageSource.InitialParams params, InitialLoadCallback callback) {
      // The first load always fetches page 1 and hands 2 on as the next key.
      this.api.loadTagItems((this.config.getCurrent()).value, 1).enqueue(new InitialPageCallbackTwo(callback));
   }
}

package app.paging;

import api.ApiClient;
import config.AdConfigHolder;
import media.MediaItem2;
import pagination.InitialLoadCallback;
import pagination.KeyedPageSource;
import pagination.PageLoadCallback;

/**
 * Integer page source whose every call sends the current config value.
 */
public final class PagedByIdSource extends KeyedPageSource<Integer, MediaItem2> {
   public final ApiClient api;
   public final AdConfigHolder config;

   public PagedByIdSource(ApiClient api, AdConfigHolder config) {
      this.api = api;
      this.config = config;
   }

   @Override
   public final void loadNext(KeyedPageSource.PageParams params, PageLoadCallback callback) {
      // The key sent is the page being fetched. The callback works out the key next to it.
      this.api.loadItems((this.config.getCurrent()).value, (Integer)params.key).enqueue(new NextPageCallback(callback, params));
   }

   @Override
   public final void loadPrevious(KeyedPageSource.PageParams params, PageLoadCallback callback) {
      this.api.loadItems((this.config.getCurrent()).value, (Integer)params.key).enqueue(new PreviousPageCallback(callback, params));
   }

   @Override
   public final void loadFirst(KeyedPageSource.InitialParams params, InitialLoadCallback callback) {
      // The first load always asks for page 1. It uses a separate handler that always hands on 2
      // as the next key.
      this.api.loadItems((this.config.getCurrent()).value, 1).enqueue(new InitialPageCallbackSix(callback));
   }
}

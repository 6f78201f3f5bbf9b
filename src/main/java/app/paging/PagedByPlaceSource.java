package app.paging;

import api.ApiClient;
import config.AdConfigHolder;
import media.MediaItem2;
import pagination.InitialLoadCallback;
import pagination.KeyedPageSource;
import pagination.PageLoadCallback;

/**
 * The first page comes from loadPlaceItems. Later and earlier pages use loadItems, so the two must
 * agree on what each page number means.
 */
public final class PagedByPlaceSource extends KeyedPageSource<Integer, MediaItem2> {
   public final ApiClient api;
   public final AdConfigHolder config;

   public PagedByPlaceSource(ApiClient api, AdConfigHolder config) {
      this.api = api;
      this.config = config;
   }

   @Override
   public final void loadNext(KeyedPageSource.PageParams params, PageLoadCallback callback) {
      this.api.loadItems((this.config.getCurrent()).value, (Integer)params.key).enqueue(new NextPageCheckedCallbackThree(callback, params));
   }

   @Override
   public final void loadPrevious(KeyedPageSource.PageParams params, PageLoadCallback callback) {
      this.api.loadItems((this.config.getCurrent()).value, (Integer)params.key).enqueue(new PreviousPageCheckedCallbackThree(callback, params));
   }

   @Override
   public final void loadFirst(KeyedPageSource.InitialParams params, InitialLoadCallback callback) {
      // The first load always fetches page 1.
      this.api.loadPlaceItems((this.config.getCurrent()).value, 1).enqueue(new InitialPageCallbackFive(callback));
   }
}

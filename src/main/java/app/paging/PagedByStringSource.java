package app.paging;

import api.ApiClient;
import api.ApiProvider;
import config.AdConfigHolder;
import episodes.Episode;
import pagination.InitialLoadCallback;
import pagination.KeyedPageSource;
import pagination.PageLoadCallback;

/**
 * Episode source tied to one fixed query. Each call fetches the client from ApiProvider again
 * instead of holding one.
 */
public final class PagedByStringSource extends KeyedPageSource<Integer, Episode> {
   public final AdConfigHolder config;
   public final String query;

   public PagedByStringSource(String query, AdConfigHolder config) {
      this.config = config;
      this.query = query;
   }

   /**
    * Sends the query, the current config value and the requested page number.
    */
   @Override
   public final void loadNext(KeyedPageSource.PageParams params, PageLoadCallback callback) {
      ((ApiClient)ApiProvider.get()).loadEpisodes(this.query, (this.config.getCurrent()).value, (Integer)params.key).enqueue(new NextPageCallbackThree(callback, params));
   }

   @Override
   public final void loadPrevious(KeyedPageSource.PageParams params, PageLoadCallback callback) {
      ((ApiClient)ApiProvider.get()).loadEpisodes(this.query, (this.config.getCurrent()).value, (Integer)params.key).enqueue(new PreviousPageCallbackThree(callback, params));
   }

   /**
    * The first load always fetches page 1.
    */
   @Override
   public final void loadFirst(KeyedPageSource.InitialParams params, InitialLoadCallback callback) {
      ((ApiClient)ApiProvider.get()).loadEpisodes(this.query, (this.config.getCurrent()).value, 1).enqueue(new InitialPageCallbackFour(callback));
   }
}

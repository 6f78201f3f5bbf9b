/*
 * Pages Episode lists for a fixed query string by calling ApiClient.loadEpisodes with the query,
 * the config holder's current value and a page number. The client is fetched from ApiProvider on
 * every load.
 */
package app.paging;

import ua.ApiClient;
import api.ApiProvider;
import config.AdConfigHolder;
import series.Episode;
import androidx.paging.PageKeyedDataSource.LoadInitialCallback;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PageKeyedDataSource.LoadCallback;

public final class PagedByStringSource extends PageKeyedDataSource<Integer, Episode> {
   public final AdConfigHolder config;
   public final String query;

   public PagedByStringSource(String query, AdConfigHolder config) {
      this.config = config;
      this.query = query;
   }

   @Override
   public final void loadAfter(PageKeyedDataSource.LoadParams params, LoadCallback callback) {
      ((ApiClient)ApiProvider.get()).loadEpisodes(this.query, (this.config.getCurrent()).value, (Integer)params.key).enqueue(new NextPageCallbackThree(callback, params));
   }

   /**
    * loadBefore requests params.key itself. Its callback reports that page's episodes and the key
    * before it, which is null once params.key is 1 or less.
    */
   @Override
   public final void loadBefore(PageKeyedDataSource.LoadParams params, LoadCallback callback) {
      ((ApiClient)ApiProvider.get()).loadEpisodes(this.query, (this.config.getCurrent()).value, (Integer)params.key).enqueue(new PreviousPageCallbackThree(callback, params));
   }

   /**
    * The initial load requests page 1, so its callback can give Paging 2 as the next key and
    * nothing before.
    */
   @Override
   public final void loadInitial(PageKeyedDataSource.LoadInitialParams params, LoadInitialCallback callback) {
      ((ApiClient)ApiProvider.get()).loadEpisodes(this.query, (this.config.getCurrent()).value, 1).enqueue(new InitialPageCallbackFour(callback));
   }
}

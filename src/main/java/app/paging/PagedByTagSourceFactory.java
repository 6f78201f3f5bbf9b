/*
 * Builds a new PagedByTagSource whenever Paging calls create() and posts each one to liveData,
 * which then refers to the newest source once it is delivered.
 */
package app.paging;

import androidx.lifecycle.MutableLiveData;
import ua.ApiClient;
import config.AdConfigHolder;
import media.MediaItem2;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.DataSource;

public final class PagedByTagSourceFactory extends DataSource.Factory<Integer, MediaItem2> {
   public final ApiClient api;
   public final AdConfigHolder config;
   public final MutableLiveData<PageKeyedDataSource<Integer, MediaItem2>> liveData = new MutableLiveData<PageKeyedDataSource<Integer, MediaItem2>>();

   public PagedByTagSourceFactory(ApiClient api, AdConfigHolder config) {
      this.api = api;
      this.config = config;
   }

   @Override
   public final DataSource<Integer, MediaItem2> create() {
      PagedByTagSource source = new PagedByTagSource(this.api, this.config);
      // postValue may be called from a background thread. If several sources are posted before the
      // main thread runs, observers see only the last.
      this.liveData.postValue(source);
      return source;
   }
}

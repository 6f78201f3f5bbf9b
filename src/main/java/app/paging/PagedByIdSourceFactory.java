/*
 * Creates a new PagedByIdSource each time Paging asks for one and publishes it through
 * pageLiveData, so observers receive the latest source.
 */
package app.paging;

import androidx.lifecycle.MutableLiveData;
import ua.ApiClient;
import config.AdConfigHolder;
import media.MediaItem2;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.DataSource;

public final class PagedByIdSourceFactory extends DataSource.Factory<Integer, MediaItem2> {
   public final ApiClient api;
   public final AdConfigHolder config;
   public final MutableLiveData<PageKeyedDataSource<Integer, MediaItem2>> pageLiveData = new MutableLiveData<PageKeyedDataSource<Integer, MediaItem2>>();

   public PagedByIdSourceFactory(ApiClient api, AdConfigHolder config) {
      this.api = api;
      this.config = config;
   }

   @Override
   public final DataSource<Integer, MediaItem2> create() {
      PagedByIdSource source = new PagedByIdSource(this.api, this.config);
      // postValue delivers on the main thread later, so observers do not see the new source at the
      // moment create() returns.
      this.pageLiveData.postValue(source);
      return source;
   }
}

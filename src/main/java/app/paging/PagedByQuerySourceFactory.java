/*
 * Makes a new PagedByQuerySource on every create() and posts it to liveData, keeping the latest
 * source observable.
 */
package app.paging;

import androidx.lifecycle.MutableLiveData;
import ua.ApiClient;
import config.AdConfigHolder;
import media.MediaItem2;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.DataSource;

public final class PagedByQuerySourceFactory extends DataSource.Factory<Integer, MediaItem2> {
   public final ApiClient api;
   public final AdConfigHolder config;
   public final MutableLiveData<PageKeyedDataSource<Integer, MediaItem2>> liveData = new MutableLiveData<PageKeyedDataSource<Integer, MediaItem2>>();

   public PagedByQuerySourceFactory(ApiClient api, AdConfigHolder config) {
      this.api = api;
      this.config = config;
   }

   @Override
   public final DataSource<Integer, MediaItem2> create() {
      PagedByQuerySource source = new PagedByQuerySource(this.api, this.config);
      // The source is posted before it is returned, and observers receive it later through
      // postValue on the main thread.
      this.liveData.postValue(source);
      return source;
   }
}

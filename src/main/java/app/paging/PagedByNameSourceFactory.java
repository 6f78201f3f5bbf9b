/*
 * Builds a fresh PagedByNameSource for every create() call from Paging and posts it to liveData,
 * which therefore holds the latest source.
 */
package app.paging;

import androidx.lifecycle.MutableLiveData;
import ua.ApiClient;
import config.AdConfigHolder;
import media.MediaItem2;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.DataSource;

public final class PagedByNameSourceFactory extends DataSource.Factory<Integer, MediaItem2> {
   public final ApiClient api;
   public final AdConfigHolder config;
   public final MutableLiveData<PageKeyedDataSource<Integer, MediaItem2>> liveData = new MutableLiveData<PageKeyedDataSource<Integer, MediaItem2>>();

   public PagedByNameSourceFactory(ApiClient api, AdConfigHolder config) {
      this.api = api;
      this.config = config;
   }

   @Override
   public final DataSource<Integer, MediaItem2> create() {
      PagedByNameSource source = new PagedByNameSource(this.api, this.config);
      // Posting rather than setting lets create() run off the main thread, and LiveData delivers
      // the value there later.
      this.liveData.postValue(source);
      return source;
   }
}

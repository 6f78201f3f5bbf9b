/*
 * Returns a new PagedByPlaceSource on each create() and records it in liveData, whose observers
 * receive the latest source.
 */
package app.paging;

import androidx.lifecycle.MutableLiveData;
import ua.ApiClient;
import config.AdConfigHolder;
import media.MediaItem2;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.DataSource;

public final class PagedByPlaceSourceFactory extends DataSource.Factory<Integer, MediaItem2> {
   public final ApiClient api;
   public final AdConfigHolder config;
   public final MutableLiveData<PageKeyedDataSource<Integer, MediaItem2>> liveData = new MutableLiveData<PageKeyedDataSource<Integer, MediaItem2>>();

   public PagedByPlaceSourceFactory(ApiClient api, AdConfigHolder config) {
      this.api = api;
      this.config = config;
   }

   @Override
   public final DataSource<Integer, MediaItem2> create() {
      PagedByPlaceSource source = new PagedByPlaceSource(this.api, this.config);
      // postValue may be called from any thread, and the value reaches observers later on the main
      // thread.
      this.liveData.postValue(source);
      return source;
   }
}

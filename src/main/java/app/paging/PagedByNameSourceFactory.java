package app.paging;

import androidx.lifecycle.MutableLiveData;
import api.ApiClient;
import config.AdConfigHolder;
import media.MediaItem2;
import pagination.KeyedPageSource;
import pagination.PageSource;

/**
 * Each invalidation creates a new name source and publishes it to observers.
 */
public final class PagedByNameSourceFactory extends PageSource.DataSourceFactory<Integer, MediaItem2> {
   public final ApiClient api;
   public final AdConfigHolder config;
   public final MutableLiveData<KeyedPageSource<Integer, MediaItem2>> liveData = new MutableLiveData<KeyedPageSource<Integer, MediaItem2>>();

   public PagedByNameSourceFactory(ApiClient api, AdConfigHolder config) {
      this.api = api;
      this.config = config;
   }

   @Override
   public final PageSource<Integer, MediaItem2> create() {
      PagedByNameSource source = new PagedByNameSource(this.api, this.config);
      // postValue is asynchronous, so the returned source can be in use before observers see it.
      this.liveData.postValue(source);
      return source;
   }
}

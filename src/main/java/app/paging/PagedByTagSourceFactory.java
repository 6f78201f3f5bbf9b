package app.paging;

import androidx.lifecycle.MutableLiveData;
import api.ApiClient;
import config.AdConfigHolder;
import media.MediaItem2;
import pagination.KeyedPageSource;
import pagination.PageSource;

/**
 * Builds a fresh tag source on each invalidation and publishes it through liveData.
 */
public final class PagedByTagSourceFactory extends PageSource.DataSourceFactory<Integer, MediaItem2> {
   public final ApiClient api;
   public final AdConfigHolder config;
   public final MutableLiveData<KeyedPageSource<Integer, MediaItem2>> liveData = new MutableLiveData<KeyedPageSource<Integer, MediaItem2>>();

   public PagedByTagSourceFactory(ApiClient api, AdConfigHolder config) {
      this.api = api;
      this.config = config;
   }

   @Override
   public final PageSource<Integer, MediaItem2> create() {
      PagedByTagSource source = new PagedByTagSource(this.api, this.config);
      // The post is asynchronous, so observers may be told after paging has already begun.
      this.liveData.postValue(source);
      return source;
   }
}

package app.paging;

import androidx.lifecycle.MutableLiveData;
import api.ApiClient;
import config.AdConfigHolder;
import media.MediaItem2;
import pagination.KeyedPageSource;
import pagination.PageSource;

/**
 * Creates a new source each time the pager invalidates.
 */
public final class PagedByIdSourceFactory extends PageSource.DataSourceFactory<Integer, MediaItem2> {
   public final ApiClient api;
   public final AdConfigHolder config;
   public final MutableLiveData<KeyedPageSource<Integer, MediaItem2>> pageLiveData = new MutableLiveData<KeyedPageSource<Integer, MediaItem2>>();

   public PagedByIdSourceFactory(ApiClient api, AdConfigHolder config) {
      this.api = api;
      this.config = config;
   }

   @Override
   public final PageSource<Integer, MediaItem2> create() {
      PagedByIdSource source = new PagedByIdSource(this.api, this.config);
      // postValue hands the new source to observers on the main thread. The source is returned at
      // once, so observers may see it after it is already in use.
      this.pageLiveData.postValue(source);
      return source;
   }
}

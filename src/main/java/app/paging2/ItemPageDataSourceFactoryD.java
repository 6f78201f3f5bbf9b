/*
 * Builds a new ItemPageDataSourceD over the shared api and cache each time create is called, and
 * posts that instance to sourceLiveData so holders of the factory can observe the current source.
 */
package app.paging2;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import ua.ApiClient;
import config.AdConfigHolder;
import media.MediaItem2;

public final class ItemPageDataSourceFactoryD extends DataSource.Factory<Integer, MediaItem2> {

    public final ApiClient api;

    public final AdConfigHolder cache;

    public final MutableLiveData<PageKeyedDataSource<Integer, MediaItem2>> sourceLiveData = new MutableLiveData<>();

    public ItemPageDataSourceFactoryD(ApiClient api, AdConfigHolder cache) {
        this.api = api;
        this.cache = cache;
    }

    @Override
    public final DataSource<Integer, MediaItem2> create() {
        ItemPageDataSourceD itemPageDataSourceD = new ItemPageDataSourceD(this.api, this.cache);
        // Every newly created source is published to observers.
        this.sourceLiveData.postValue(itemPageDataSourceD);
        // postValue delivers on the main thread later, so observers may not see this source yet
        // when create returns, and quick successive posts may deliver only the last.
        return itemPageDataSourceD;
    }
}

package app.paging2;

import androidx.lifecycle.MutableLiveData;

import ua.ApiClient;
import config.AdConfigHolder;
import media.MediaItem2;

/**
 * The factory builds a new ItemPageDataSourceB on every call and shares the api client and cache
 * with it.
 */
public final class ItemPageDataSourceFactoryB extends androidx.paging.DataSource.Factory {

    public final ApiClient api;

    public final AdConfigHolder cache;

    public final MutableLiveData<androidx.paging.PageKeyedDataSource<Integer, MediaItem2>> sourceLiveData = new MutableLiveData<>();

    public ItemPageDataSourceFactoryB(ApiClient api, AdConfigHolder cache) {
        this.api = api;
        this.cache = cache;
    }

    @Override
    public final androidx.paging.DataSource a() {
        ItemPageDataSourceB itemPageDataSourceB = new ItemPageDataSourceB(this.api, this.cache);
        // Every newly created source is published to observers.
        this.sourceLiveData.postValue(itemPageDataSourceB);
        return itemPageDataSourceB;
    }
}

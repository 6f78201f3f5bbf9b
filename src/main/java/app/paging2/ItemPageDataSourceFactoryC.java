package app.paging2;

import androidx.lifecycle.MutableLiveData;

import ua.ApiClient;
import fc.AdConfigHolder;
import aa.MediaItem2;

/**
 * The factory builds a new ItemPageDataSourceC on every call and shares the api client and cache
 * with it.
 */
public final class ItemPageDataSourceFactoryC extends z4.d_2.b_2 {

    public final ApiClient api;

    public final AdConfigHolder cache;

    public final MutableLiveData<z4.x_2<Integer, MediaItem2>> sourceLiveData = new MutableLiveData<>();

    public ItemPageDataSourceFactoryC(ApiClient api, AdConfigHolder cache) {
        this.api = api;
        this.cache = cache;
    }

    @Override
    public final z4.d_2 a() {
        ItemPageDataSourceC itemPageDataSourceC = new ItemPageDataSourceC(this.api, this.cache);
        // Every newly created source is published to observers.
        this.sourceLiveData.postValue(itemPageDataSourceC);
        return itemPageDataSourceC;
    }
}

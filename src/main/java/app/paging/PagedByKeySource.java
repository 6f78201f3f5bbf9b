package app.paging;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import config.AdConfigHolder;
import media.MediaItem2;
import ua.ApiClient;

/**
 * Page source of one named media list of the home screen ("trending", "topteen", ...): every call
 * sends the list key, the api key and the page.
 */
public final class PagedByKeySource extends PageKeyedDataSource<Integer, MediaItem2> {
    public final String key;
    public final ApiClient api;
    public final AdConfigHolder config;

    public PagedByKeySource(String key, ApiClient api, AdConfigHolder config) {
        this.key = key;
        this.api = api;
        this.config = config;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, MediaItem2> callback) {
        api.loadKeyItems(key, config.getCurrent().apiKey, 1).enqueue(new InitialPageCallback(callback));
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, MediaItem2> callback) {
        api.loadKeyItems(key, config.getCurrent().apiKey, params.key).enqueue(new PreviousPageCallback(callback, params));
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, MediaItem2> callback) {
        api.loadKeyItems(key, config.getCurrent().apiKey, params.key).enqueue(new NextPageCallback(callback, params));
    }
}

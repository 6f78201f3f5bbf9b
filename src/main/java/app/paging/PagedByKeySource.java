package app.paging;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import java.io.IOException;

import config.AdConfigHolder;
import ia.PageResult;
import media.MediaItem2;
import retrofit2.Call;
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

    /** Runs on the list's fetch thread and loads the first page before the list is handed out, so it arrives filled. */
    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, MediaItem2> callback) {
        Call<PageResult> call = api.loadKeyItems(key, config.getCurrent().apiKey, 1);
        try {
            new InitialPageCallback(callback).onResponse(call, call.execute());
        } catch (IOException e) {
            new InitialPageCallback(callback).onFailure(call, e);
        }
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

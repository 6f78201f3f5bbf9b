/*
 * Feeds the paged list of casters from loadCasters, sending the config's current api key and a
 * page number. Each load enqueues the call with a PageCallback that wraps a lambda. PageCallback
 * passes the casters of a successful, non-null response to that lambda, which reports the page and
 * its neighbouring keys to the pager.
 */
package app.paging;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import java.util.List;

import credits.Caster;
import config.AdConfigHolder;
import ia.CastersPage;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ua.ApiClient;

/** Page source of the popular casters ("allCasters"); pages start at 1 and a failed call reports nothing. */
public final class PagedCastersSource extends PageKeyedDataSource<Integer, Caster> {
    public final ApiClient api;
    public final AdConfigHolder config;

    public PagedCastersSource(ApiClient api, AdConfigHolder config) {
        this.api = api;
        this.config = config;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, Caster> callback) {
        // The first page is 1, with no previous key and 2 as the next key.
        api.loadCasters(config.getCurrent().apiKey, 1).enqueue(new PageCallback(casters -> callback.onResult(casters, null, 2)));
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Caster> callback) {
        // Page 3 reports previous key 2. Page 1 reports null, so the pager stops loading
        // backwards.
        api.loadCasters(config.getCurrent().apiKey, params.key)
                .enqueue(new PageCallback(casters -> callback.onResult(casters, params.key > 1 ? params.key - 1 : null)));
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Caster> callback) {
        // The next key is always key + 1, even after an empty page. Nothing here marks the end of
        // the list.
        api.loadCasters(config.getCurrent().apiKey, params.key)
                .enqueue(new PageCallback(casters -> callback.onResult(casters, params.key + 1)));
    }

    /** Hands the casters of a successful page on. */
    static final class PageCallback implements Callback<CastersPage> {
        final androidx.core.util.Consumer<List<Caster>> onPage;

        PageCallback(androidx.core.util.Consumer<List<Caster>> onPage) {
            this.onPage = onPage;
        }

        @Override
        public void onResponse(@NonNull Call<CastersPage> call, @NonNull Response<CastersPage> response) {
            // An error status or a null body calls nothing, so that page never reaches the pager.
            if (response.isSuccessful() && response.body() != null) {
                onPage.accept(response.body().getCasters());
            }
        }

        @Override
        public void onFailure(@NonNull Call<CastersPage> call, @NonNull Throwable t) {
        }
    }
}

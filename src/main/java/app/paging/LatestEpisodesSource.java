/*
 * Feeds a paged list of episodes for one list key, one numbered page per call, starting at page 1.
 * Each load method passes its page number to load(). load() enqueues loadLatestEpisodes with the
 * api key read from the config at that moment. When the response succeeds, it hands the episodes
 * to a lambda that reports the neighbouring page keys. Factory builds a new source with the same
 * key, api and config each time the pager asks.
 */
package app.paging;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.episodes.Episode3;
import config.AdConfigHolder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ua.ApiClient;

/** Pages of a "see all" latest-episodes list ("seriesEpisodesAll", "animesEpisodesAll"), as rows of that list. */
public final class LatestEpisodesSource extends PageKeyedDataSource<Integer, Episode3> {
    public final String key;
    public final ApiClient api;
    public final AdConfigHolder config;

    public LatestEpisodesSource(String key, ApiClient api, AdConfigHolder config) {
        this.key = key;
        this.api = api;
        this.config = config;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, Episode3> callback) {
        // Page 1 has no previous key, so the list cannot scroll back past it, and 2 is the next
        // key.
        load(1, page -> callback.onResult(page, null, 2));
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Episode3> callback) {
        // The previous key counts down. Loading page 3 reports 2, and page 1 reports null, which
        // stops backward loading.
        load(params.key, page -> callback.onResult(page, params.key > 1 ? params.key - 1 : null));
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Episode3> callback) {
        // An empty page ends the list by reporting no next key. A non-empty page at key 4 reports
        // 5.
        load(params.key, page -> callback.onResult(page, page.isEmpty() ? null : params.key + 1));
    }

    private void load(int page, java.util.function.Consumer<List<Episode3>> onPage) {
        api.loadLatestEpisodes(key, config.getCurrent().apiKey, page).enqueue(new Callback<Page>() {
            @Override
            public void onResponse(@NonNull Call<Page> call, @NonNull Response<Page> response) {
                // A failed status, a null body or a null episodes list calls no callback, so the
                // pager gets no result for that page.
                if (response.isSuccessful() && response.body() != null && response.body().episodes != null) {
                    onPage.accept(response.body().episodes);
                }
            }

            // Network errors are dropped as well, and the page callback is never called.
            @Override
            public void onFailure(@NonNull Call<Page> call, @NonNull Throwable t) {
            }
        });
    }

    /** One page of the list. */
    public static final class Page {
        @SerializedName("episodes") public List<Episode3> episodes;
    }

    /** Makes a new source of the key each time the pager invalidates. */
    public static final class Factory extends DataSource.Factory<Integer, Episode3> {
        public final String key;
        public final ApiClient api;
        public final AdConfigHolder config;

        public Factory(String key, ApiClient api, AdConfigHolder config) {
            this.key = key;
            this.api = api;
            this.config = config;
        }

        @Override
        public DataSource<Integer, Episode3> create() {
            return new LatestEpisodesSource(key, api, config);
        }
    }
}

package app.paging;

import androidx.paging.DataSource;

import config.AdConfigHolder;
import media.MediaItem2;
import ua.ApiClient;

/** Creates a new source of one named media list each time the pager invalidates. */
public final class PagedByKeySourceFactory extends DataSource.Factory<Integer, MediaItem2> {
    public final String key;
    public final ApiClient api;
    public final AdConfigHolder config;

    public PagedByKeySourceFactory(String key, ApiClient api, AdConfigHolder config) {
        this.key = key;
        this.api = api;
        this.config = config;
    }

    @Override
    public DataSource<Integer, MediaItem2> create() {
        return new PagedByKeySource(key, api, config);
    }
}

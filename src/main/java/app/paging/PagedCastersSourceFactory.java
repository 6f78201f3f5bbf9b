package app.paging;

import androidx.paging.DataSource;

import config.AdConfigHolder;
import credits.Caster;
import ua.ApiClient;

/** Creates a new source of the popular casters each time the pager invalidates. */
public final class PagedCastersSourceFactory extends DataSource.Factory<Integer, Caster> {
    public final ApiClient api;
    public final AdConfigHolder config;

    public PagedCastersSourceFactory(ApiClient api, AdConfigHolder config) {
        this.api = api;
        this.config = config;
    }

    @Override
    public DataSource<Integer, Caster> create() {
        return new PagedCastersSource(api, config);
    }
}

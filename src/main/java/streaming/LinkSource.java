package streaming;

import androidx.paging.DataSource;

import api.ApiProvider;
import config.AdConfigHolder;
import media.MediaItem2;

/**
 * The in-player list of the picked server id, paged through the player servers call.
 */
public final class LinkSource extends DataSource.Factory<Integer, MediaItem2> {
    public final String id;
    public final AdConfigHolder preferences;

    public LinkSource(String id, AdConfigHolder preferences) {
        this.id = id;
        this.preferences = preferences;
    }

    @Override
    public final DataSource<Integer, MediaItem2> create() {
        return new PagedMediaSource(page -> ApiProvider.get().fetchServers(Integer.parseInt(id), preferences.getSettings().userId, page));
    }
}

package streaming;

import androidx.paging.DataSource;

import api.ApiProvider;
import config.AdConfigHolder;
import media.MediaItem2;

/**
 * The in-player list of the picked source id, paged through the player sources call.
 */
public final class StreamSource extends DataSource.Factory<Integer, MediaItem2> {
    public final String id;
    public final AdConfigHolder preferences;

    public StreamSource(String id, AdConfigHolder preferences) {
        this.id = id;
        this.preferences = preferences;
    }

    @Override
    public final DataSource<Integer, MediaItem2> create() {
        return new PagedMediaSource(page -> ApiProvider.get().fetchSources(Integer.parseInt(id), preferences.getSettings().userId, page));
    }
}

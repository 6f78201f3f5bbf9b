package streaming;

import androidx.paging.DataSource;

import api.ApiProvider;
import config.AdConfigHolder;
import media.MediaItem2;

/**
 * The in-player episode list of the picked id, paged through the player episodes call.
 */
public final class HostSource extends DataSource.Factory<Integer, MediaItem2> {
    public final String id;
    public final AdConfigHolder preferences;

    public HostSource(String id, AdConfigHolder preferences) {
        this.id = id;
        this.preferences = preferences;
    }

    @Override
    public final DataSource<Integer, MediaItem2> create() {
        return new PagedMediaSource(page -> ApiProvider.get().fetchEpisodes(Integer.parseInt(id), preferences.getSettings().userId, page));
    }
}

/*
 * Builds the paged data source for the player's source list of one item. Only page 1 calls
 * fetchPlayerSources with the id and the user id, and every later page gets an empty Observable,
 * so the list ends after one page.
 */
package servers;

import androidx.paging.DataSource;

import api.ApiProvider;
import config.AdConfigHolder;
import media.MediaItem2;
import io.reactivex.Observable;
import streaming.PagedMediaSource;

/**
 * The in-player list of the picked item id: the player items call, one page.
 */
public final class ServerSource extends DataSource.Factory<Integer, MediaItem2> {
    public final String id;
    public final AdConfigHolder preferences;

    public ServerSource(String id, AdConfigHolder preferences) {
        this.id = id;
        this.preferences = preferences;
    }

    @Override
    public final DataSource<Integer, MediaItem2> create() {
        // A non-numeric id makes parseInt throw inside the page function, and
        // PagedMediaSource.load catches that and gives an empty list.
        return new PagedMediaSource(page -> page == 1 ? ApiProvider.get().fetchPlayerSources(Integer.parseInt(id), preferences.getSettings().userId) : Observable.empty());
    }
}

/*
 * Backs the favourite-shows store with one RowTable named favorite_shows, keyed by each show's id.
 * Adding, removing and the favourite check all go by that id alone, and getShows observes the
 * whole table read back as Show objects.
 */
package z9;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.List;


import com.telsavo.data.local.RowTable;

import media.Show;

/** Hand-written in place of room-compiler's output: rows are stored as JSON (see RowTable). */
public final class AlertStore_Impl implements AlertStore {
    private final RowTable shows;

    public AlertStore_Impl(RoomDatabase db) {
        shows = new RowTable(db, "favorite_shows");
    }

    @Override
    public void add(Show show) {
        shows.put(show.id, show);
    }

    @Override
    public void remove(Show show) {
        shows.delete(show.id);
    }

    @Override
    public boolean isFavorite(int id) {
        return shows.exists(id);
    }

    @Override
    public LiveData<List<Show>> getShows() {
        return shows.observeAll(Show.class);
    }

    @Override
    public void clear() {
        shows.clear();
    }
}

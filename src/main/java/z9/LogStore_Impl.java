/*
 * Backs the watch history with a RowTable named history, keyed by each item's id. Insert, remove
 * and the presence check go by id, and the whole-table query observes every row as AnimeModel
 * objects. The single-entry query observes one row and filters it by provider type.
 */
package z9;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.room.RoomDatabase;

import com.telsavo.data.local.RowTable;

import java.util.List;

import media.AnimeModel;

/** Hand-written in place of room-compiler's output: rows are stored as JSON (see RowTable). */
public final class LogStore_Impl implements LogStore {
    private final RowTable history;

    public LogStore_Impl(RoomDatabase db) {
        history = new RowTable(db, "history");
    }

    @Override
    public void insert(AnimeModel item) {
        history.put(item.id, item);
    }

    @Override
    public void remove(AnimeModel item) {
        history.delete(item.id);
    }

    @Override
    public void clear() {
        history.clear();
    }

    @Override
    public boolean hasHistory(int id) {
        return history.exists(id);
    }

    @Override
    public LiveData<List<AnimeModel>> getHistory() {
        return history.observeAll(AnimeModel.class);
    }

    @Override
    public LiveData<AnimeModel> getHistory(int id, String type) {
        // The row is looked up by id only, and the type acts as a filter on it. A row with id 5
        // and providerType anime is emitted for (5, "anime") but comes out as null for (5,
        // "serie"). type must be non-null whenever the row exists, because equals is called on it.
        return Transformations.map(history.observe(id, AnimeModel.class),
                item -> item != null && type.equals(item.providerType) ? item : null);
    }
}

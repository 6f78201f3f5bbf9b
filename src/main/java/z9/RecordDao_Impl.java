/*
 * Backs the favourite-series store with a RowTable named favorite_series, keyed by each serie's
 * id. Insert, delete and the checks go by that id, and getFavoriteSeries observes every row read
 * back as CastModel objects.
 */
package z9;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.telsavo.data.local.RowTable;

import java.util.List;

import media.CastModel;

/** Hand-written in place of room-compiler's output: rows are stored as JSON (see RowTable). */
public final class RecordDao_Impl implements RecordDao {
    private final RowTable series;

    public RecordDao_Impl(RoomDatabase db) {
        series = new RowTable(db, "favorite_series");
    }

    @Override
    public void insert(CastModel serie) {
        series.put(serie.id, serie);
    }

    @Override
    public void delete(CastModel serie) {
        series.delete(serie.id);
    }

    @Override
    public boolean exists(int id) {
        return series.exists(id);
    }

    @Override
    public boolean isInWatchlist(int id) {
        // Queries the same favorite_series table as exists, so a serie counts as in the watchlist
        // exactly when it is stored as a favourite here.
        return series.exists(id);
    }

    @Override
    public LiveData<List<CastModel>> getFavoriteSeries() {
        return series.observeAll(CastModel.class);
    }

    @Override
    public void clear() {
        series.clear();
    }
}

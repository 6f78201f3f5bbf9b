/*
 * Declares the favourite-series store. deleteSerie forwards to delete and isFavorite to exists,
 * while isInWatchlist is a separate abstract check.
 */
package z9;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;

import java.util.List;

import media.CastModel;

/**
 * Favourite series.
 */
@Dao
public interface RecordDao {
    void insert(CastModel serie);

    void delete(CastModel serie);

    default void deleteSerie(CastModel serie) {
        delete(serie);
    }

    boolean exists(int id);

    default boolean isFavorite(int id) {
        return exists(id);
    }

    boolean isInWatchlist(int id);

    void clear();

    LiveData<List<CastModel>> getFavoriteSeries();
}

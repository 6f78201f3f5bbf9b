/*
 * Declares the favourite-shows store. saveStream is only another name for add, so both write
 * through the same implementation.
 */
package z9;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;

import java.util.List;

import media.Show;

/**
 * Favourite shows (streaming).
 */
@Dao
public interface AlertStore {
    void add(Show show);

    void remove(Show show);

    default void saveStream(Show show) {
        add(show);
    }

    boolean isFavorite(int id);

    void clear();

    LiveData<List<Show>> getShows();
}

package z9;

import androidx.room.Dao;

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
}

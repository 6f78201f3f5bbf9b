/*
 * Declares the watch-history store. getHistory is overloaded: with no arguments it observes every
 * entry, and with an id and a type it observes one entry.
 */
package z9;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;

import java.util.List;

import media.AnimeModel;

/**
 * Watch history.
 */
@Dao
public interface LogStore {
    void insert(AnimeModel item);

    void remove(AnimeModel item);

    boolean hasHistory(int id);

    void clear();

    LiveData<List<AnimeModel>> getHistory();

    LiveData<AnimeModel> getHistory(int id, String type);
}

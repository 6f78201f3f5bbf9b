package z9;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;

import media.DownloadState;

/**
 * Resume positions of played titles, by content id.
 */
@Dao
public interface RecordStore {
    void save(DownloadState state);

    default void saveState(DownloadState state) {
        save(state);
    }

    void clear();

    LiveData<DownloadState> observe(int contentId);
}

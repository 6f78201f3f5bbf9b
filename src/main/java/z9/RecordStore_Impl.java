/*
 * Backs the resume-position store with one RowTable named "resume". Each DownloadState is put
 * under its own content id, clear empties that table, and observe returns LiveData for the row of
 * one content id, read back as a DownloadState.
 */
package z9;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.telsavo.data.local.RowTable;

import media.DownloadState;

/** Hand-written in place of room-compiler's output: rows are stored as JSON (see RowTable). */
public final class RecordStore_Impl implements RecordStore {
    private final RowTable resume;

    public RecordStore_Impl(RoomDatabase db) {
        resume = new RowTable(db, "resume");
    }

    @Override
    public void save(DownloadState state) {
        resume.put(state.getContentId(), state);
    }

    @Override
    public void clear() {
        resume.clear();
    }

    @Override
    public LiveData<DownloadState> observe(int contentId) {
        return resume.observe(contentId, DownloadState.class);
    }
}

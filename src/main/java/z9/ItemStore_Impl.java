package z9;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.telsavo.data.local.RowTable;

import java.util.List;

import app.media.DownloadItem;

/** Hand-written in place of room-compiler's output: rows are stored as JSON (see RowTable). */
public final class ItemStore_Impl implements ItemStore {
    private final RowTable downloads;

    public ItemStore_Impl(RoomDatabase db) {
        downloads = new RowTable(db, "downloads");
    }

    @Override
    public LiveData<List<DownloadItem>> getDownloads() {
        return downloads.observeAll(DownloadItem.class);
    }
}

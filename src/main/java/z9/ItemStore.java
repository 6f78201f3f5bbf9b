/*
 * Declares read-only access to stored download items, observed as a live list.
 */
package z9;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;

import java.util.List;

import app.media.DownloadItem;

/**
 * Stored download items.
 */
@Dao
public interface ItemStore {
    LiveData<List<DownloadItem>> getDownloads();
}

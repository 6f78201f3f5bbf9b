/*
 * Declares the reads and writes of the DownloadInfo table, keyed by the UUID id, and the list
 * queries ordered newest first by dateAdded.
 */
package com.telsavo.ui.downloadmanager.core.storage;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;
import java.util.UUID;

import app.model.DownloadEntry;
import entities.DownloadInfo;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

/** Room DAO of the download list; {@link DownloadDao_Impl} is its implementation. */
@Dao
public interface DownloadDao {

    /**
     * An existing row with the same id is replaced, not rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addInfo(DownloadInfo info);

    /**
     * Update and delete match rows by the primary key id; if no row has that id, nothing changes.
     */
    @Update
    void updateInfo(DownloadInfo info);

    @Delete
    void deleteInfo(DownloadInfo info);

    @Query("SELECT * FROM DownloadInfo WHERE id = ?")
    DownloadInfo getInfoById(UUID id);

    @Query("SELECT * FROM DownloadInfo WHERE id = ?")
    Single<DownloadInfo> findById(UUID id);

    @Query("SELECT * FROM DownloadInfo ORDER BY dateAdded DESC")
    List<DownloadInfo> getAllInfo();

    /** Every download, again each time the table changes. */
    @Query("SELECT * FROM DownloadInfo ORDER BY dateAdded DESC")
    Flowable<List<DownloadEntry>> load();

    /** Every download, once. */
    default Maybe<List<DownloadEntry>> fetchAll() {
        // firstElement takes the initial list and then cancels, which also unregisters the table
        // observer.
        return load().firstElement();
    }
}

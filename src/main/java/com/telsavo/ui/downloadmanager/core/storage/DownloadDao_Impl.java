/*
 * Implements DownloadDao with explicit SQL. Three statement adapters share bindInfo for the
 * sixteen columns, each write runs in its own transaction, and every read goes through query,
 * which maps cursor rows to DownloadInfo by column name. load turns the table's invalidations into
 * a stream of DownloadEntry lists by rerunning the full query after each change.
 */
package com.telsavo.ui.downloadmanager.core.storage;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import app.model.DownloadEntry;
import entities.DownloadInfo;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Single;

/** The implementation of {@link DownloadDao}, as room-compiler writes it. */
public final class DownloadDao_Impl implements DownloadDao {

    /**
     * The sixteen column names in bind order; positions 1 to 16 in bindInfo follow this list.
     */
    static final String COLUMNS = "`id`,`url`,`dirPath`,`fileName`,`title`,`mediaId`,`posterPath`,`userAgent`,`referer`,"
            + "`checksum`,`totalBytes`,`downloadedBytes`,`status`,`state`,`statusMsg`,`dateAdded`";

    private final RoomDatabase __db;
    private final EntityInsertionAdapter<DownloadInfo> __insertionAdapterOfDownloadInfo;
    private final EntityDeletionOrUpdateAdapter<DownloadInfo> __deletionAdapterOfDownloadInfo;
    private final EntityDeletionOrUpdateAdapter<DownloadInfo> __updateAdapterOfDownloadInfo;

    public DownloadDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDownloadInfo = new EntityInsertionAdapter<DownloadInfo>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `DownloadInfo` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DownloadInfo value) {
                bindInfo(stmt, value);
            }
        };
        this.__deletionAdapterOfDownloadInfo = new EntityDeletionOrUpdateAdapter<DownloadInfo>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `DownloadInfo` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DownloadInfo value) {
                // Deletion needs only the key, bound as the UUID's text form.
                stmt.bindString(1, value.id.toString());
            }
        };
        this.__updateAdapterOfDownloadInfo = new EntityDeletionOrUpdateAdapter<DownloadInfo>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `DownloadInfo` SET `id` = ?,`url` = ?,`dirPath` = ?,`fileName` = ?,`title` = ?,`mediaId` = ?,"
                        + "`posterPath` = ?,`userAgent` = ?,`referer` = ?,`checksum` = ?,`totalBytes` = ?,`downloadedBytes` = ?,"
                        + "`status` = ?,`state` = ?,`statusMsg` = ?,`dateAdded` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DownloadInfo value) {
                bindInfo(stmt, value);
                // Position 17 is the WHERE key. Because it is the same id as position 1, a
                // matching row is rewritten in place, and when no row matches nothing changes.
                stmt.bindString(17, value.id.toString());
            }
        };
    }

    /**
     * Writes the sixteen values by position. The nine nullable texts go through a loop, text i at
     * position i + 2, so url lands at 2 and checksum at 10; then the numbers fill 11 to 14,
     * statusMsg 15 and dateAdded 16.
     */
    static void bindInfo(SupportSQLiteStatement stmt, DownloadInfo value) {
        stmt.bindString(1, value.id.toString());
        String[] texts = {value.url, value.dirPath, value.fileName, value.title, value.mediaId, value.posterPath, value.userAgent,
                value.referer, value.checksum};
        for (int i = 0; i < texts.length; i++) {
            // Null texts are bound as SQL NULL rather than passed to bindString.
            if (texts[i] == null) {
                stmt.bindNull(i + 2);
            } else {
                stmt.bindString(i + 2, texts[i]);
            }
        }
        stmt.bindLong(11, value.totalBytes);
        stmt.bindLong(12, value.downloadedBytes);
        stmt.bindLong(13, value.status);
        stmt.bindLong(14, value.state);
        if (value.statusMsg == null) {
            stmt.bindNull(15);
        } else {
            stmt.bindString(15, value.statusMsg);
        }
        stmt.bindLong(16, value.dateAdded);
    }

    @Override
    public void addInfo(DownloadInfo info) {
        // The transaction makes the insert atomic: if it throws, setTransactionSuccessful is
        // skipped and endTransaction rolls it back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfDownloadInfo.insert(info);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateInfo(DownloadInfo info) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfDownloadInfo.handle(info);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteInfo(DownloadInfo info) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfDownloadInfo.handle(info);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public DownloadInfo getInfoById(UUID id) {
        // Statements are taken from Room's pool; query releases this one when it is done.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DownloadInfo WHERE id = ?", 1);
        _statement.bindString(1, id.toString());
        List<DownloadInfo> result = query(_statement);
        // An unknown id yields null, not an exception; the primary key allows at most one row.
        return result.isEmpty() ? null : result.get(0);
    }

    @Override
    public Single<DownloadInfo> findById(UUID id) {
        // fromCallable defers the lookup until subscription and turns a missing row into the
        // Single's error.
        return Single.fromCallable(() -> {
            DownloadInfo info = getInfoById(id);
            if (info == null) {
                throw new java.util.NoSuchElementException("No download " + id);
            }
            return info;
        });
    }

    @Override
    public List<DownloadInfo> getAllInfo() {
        return query(RoomSQLiteQuery.acquire("SELECT * FROM DownloadInfo ORDER BY dateAdded DESC", 0));
    }

    @Override
    public Flowable<List<DownloadEntry>> load() {
        // Each subscriber gets its own observer of the DownloadInfo table, and every invalidation
        // reruns the full query to emit a fresh list. With LATEST backpressure only the newest
        // unconsumed list is kept when the consumer lags.
        return Flowable.create(emitter -> {
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer("DownloadInfo") {
                @Override
                public void onInvalidated(Set<String> tables) {
                    if (!emitter.isCancelled()) {
                        emitter.onNext(entries());
                    }
                }
            };
            // The observer is added before the first emission, so a change made while the initial
            // list is being read still triggers another emission.
            __db.getInvalidationTracker().addObserver(observer);
            // Cancelling the subscription removes the observer, so the tracker holds no reference
            // to a finished stream.
            emitter.setCancellable(() -> __db.getInvalidationTracker().removeObserver(observer));
            emitter.onNext(entries());
        }, BackpressureStrategy.LATEST);
    }

    /**
     * Wraps each stored row in a DownloadEntry, keeping the query's newest-first order.
     */
    private List<DownloadEntry> entries() {
        List<DownloadEntry> entries = new ArrayList<>();
        for (DownloadInfo info : getAllInfo()) {
            entries.add(new DownloadEntry(info));
        }
        return entries;
    }

    private List<DownloadInfo> query(RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once by name, so the read does not depend on the
            // table's column order; a missing column throws IllegalArgumentException.
            int cId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            String[] names = {"url", "dirPath", "fileName", "title", "mediaId", "posterPath", "userAgent", "referer", "checksum",
                    "statusMsg"};
            int[] c = new int[names.length];
            for (int i = 0; i < names.length; i++) {
                c[i] = CursorUtil.getColumnIndexOrThrow(_cursor, names[i]);
            }
            int cTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
            int cDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedBytes");
            int cStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int cState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            int cDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdded");
            List<DownloadInfo> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                DownloadInfo _item = new DownloadInfo();
                // The id text must be a valid UUID, since UUID.fromString throws otherwise.
                _item.id = UUID.fromString(_cursor.getString(cId));
                String[] v = new String[names.length];
                for (int i = 0; i < names.length; i++) {
                    v[i] = _cursor.isNull(c[i]) ? null : _cursor.getString(c[i]);
                }
                // v follows names, so v[9] is statusMsg even though it is bound at position 15
                // when written.
                _item.url = v[0];
                _item.dirPath = v[1];
                _item.fileName = v[2];
                _item.title = v[3];
                _item.mediaId = v[4];
                _item.posterPath = v[5];
                _item.userAgent = v[6];
                _item.referer = v[7];
                _item.checksum = v[8];
                _item.statusMsg = v[9];
                _item.totalBytes = _cursor.getLong(cTotal);
                _item.downloadedBytes = _cursor.getLong(cDownloaded);
                _item.setStatus(_cursor.getInt(cStatus));
                _item.state = _cursor.getInt(cState);
                _item.dateAdded = _cursor.getLong(cDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released back to the pool even when mapping
            // throws.
            _cursor.close();
            _statement.release();
        }
    }
}

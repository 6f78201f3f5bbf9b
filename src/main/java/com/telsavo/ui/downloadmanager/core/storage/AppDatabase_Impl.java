/*
 * Implements AppDatabase for Room: it creates, drops, validates and opens the DownloadInfo and
 * UserAgent tables through a RoomOpenHelper delegate, and passes the create and open events on to
 * the builder's callbacks. It also tracks both tables for change notices and hands out one lazily
 * built DAO of each kind. The invalidation tracker is started in onOpen, which is what lets
 * DownloadDao_Impl.load hear about writes.
 */
package com.telsavo.ui.downloadmanager.core.storage;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import app.useragent.UserAgentDao;
import app.useragent.UserAgentStore;

/** The implementation of {@link AppDatabase}, as room-compiler writes it. */
public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Volatile and filled under the database's lock, so each accessor builds its DAO at most once.
     */
    private volatile UserAgentStore _userAgentDao;
    private volatile DownloadDao _downloadDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column order and types here must agree with DownloadDao_Impl's COLUMNS and bind
                // positions; id is a UUID stored as text.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadInfo` (`id` TEXT NOT NULL, `url` TEXT, `dirPath` TEXT, `fileName` TEXT, "
                        + "`title` TEXT, `mediaId` TEXT, `posterPath` TEXT, `userAgent` TEXT, `referer` TEXT, `checksum` TEXT, "
                        + "`totalBytes` INTEGER NOT NULL, `downloadedBytes` INTEGER NOT NULL, `status` INTEGER NOT NULL, "
                        + "`state` INTEGER NOT NULL, `statusMsg` TEXT, `dateAdded` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UserAgent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`userAgent` TEXT, `readOnly` INTEGER NOT NULL)");
                // The master table stores the identity hash that RoomOpenHelper compares on later
                // opens to detect a changed schema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a3f1c6e8d2b94f7a0c5e1d3b7a9f2c44')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops only the two entity tables; the master table stays.
                _db.execSQL("DROP TABLE IF EXISTS `DownloadInfo`");
                _db.execSQL("DROP TABLE IF EXISTS `UserAgent`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // Forwards the first-creation event to each builder callback, such as the one
                // AppDatabase adds.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The open database is kept and the invalidation tracker is initialised before
                // callbacks run, so observers of either table can receive notices.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Only one column per table is checked: UserAgent must have readOnly and
                // DownloadInfo must have downloadedBytes. A missing one reports the schema as
                // invalid, with the found table in the message.
                TableInfo _existing = TableInfo.read(_db, "UserAgent");
                if (!_existing.columns.containsKey("readOnly")) {
                    return new RoomOpenHelper.ValidationResult(false, "UserAgent(entities.HttpUserAgent).\n Found:\n" + _existing);
                }
                _existing = TableInfo.read(_db, "DownloadInfo");
                if (!_existing.columns.containsKey("downloadedBytes")) {
                    return new RoomOpenHelper.ValidationResult(false, "DownloadInfo(entities.DownloadInfo).\n Found:\n" + _existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "a3f1c6e8d2b94f7a0c5e1d3b7a9f2c44", "5c0d7e2f9b1a4c6e8f3d2a1b0c9e7f65");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views; the listed names are the tables observers may register
        // for.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0),
                "DownloadInfo", "UserAgent");
    }

    @Override
    public void clearAllTables() {
        // Deleting runs off the main thread inside a transaction; if a delete throws,
        // endTransaction rolls both deletes back.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `DownloadInfo`");
            _db.execSQL("DELETE FROM `UserAgent`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Once the rows are gone, a full WAL checkpoint and a VACUUM shrink the file. VACUUM
            // is skipped while an outer transaction is still open, because SQLite refuses it
            // inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public UserAgentStore userAgentDao() {
        if (_userAgentDao == null) {
            synchronized (this) {
                if (_userAgentDao == null) {
                    _userAgentDao = new UserAgentDao(this);
                }
            }
        }
        return _userAgentDao;
    }

    @Override
    public DownloadDao downloadDao() {
        if (_downloadDao == null) {
            synchronized (this) {
                if (_downloadDao == null) {
                    _downloadDao = new DownloadDao_Impl(this);
                }
            }
        }
        return _downloadDao;
    }
}

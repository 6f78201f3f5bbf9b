/*
 * Provides the Room database with its SQLite open helper, its invalidation tracker and lazily
 * built store objects. Every table in TABLES has the same id/json shape from RowTable.createSql,
 * so creating, dropping, clearing and tracking all loop over that one array. On creation the open
 * helper writes HASH into room_master_table, and it gives the same HASH to RoomOpenHelper as both
 * identity and legacy hash. Schema validation reports success unconditionally, so no table is
 * inspected when a database opens. Each store accessor builds its implementation on its first
 * call, passing this database, and returns that instance after that.
 */
package com.telsavo.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

import z9.AlertStore;
import z9.AlertStore_Impl;
import z9.CacheStore;
import z9.CacheStore_Impl;
import z9.ItemStore;
import z9.ItemStore_Impl;
import z9.LogStore;
import z9.LogStore_Impl;
import z9.RecordDao;
import z9.RecordDao_Impl;
import z9.RecordStore;
import z9.RecordStore_Impl;
import z9.Session2;
import z9.Session2_Impl;

/** Hand-written in the shape room-compiler 2.2.x generates; Room.databaseBuilder finds it by name. */
public final class EasyPlexDatabase_Impl extends EasyPlexDatabase {

    /**
     * These tables are created, dropped, emptied and watched by the invalidation tracker, all in
     * this order. A name added here gets all four at once.
     */
    static final String[] TABLES = {"favorite_movies", "favorite_series", "favorite_animes", "favorite_shows",
            "history", "resume", "downloads", "link_info"};
    /**
     * Written into room_master_table when the database is created and passed to RoomOpenHelper as
     * the expected identity. Changing it makes a database created under the old value differ from
     * the expected one.
     */
    static final String HASH = "easyplex-rows-1";

    /**
     * Cached store instances, each null until its accessor first runs. The accessors are
     * synchronized, so each store is constructed at most once per database object.
     */
    private volatile CacheStore _cacheStore;
    private volatile Session2 _session2;
    private volatile ItemStore _itemStore;
    private volatile LogStore _logStore;
    private volatile AlertStore _alertStore;
    private volatile RecordStore _recordStore;
    private volatile RecordDao _recordDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate declares schema version 1, and every callback below acts on the raw
        // SupportSQLiteDatabase.
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(configuration,
                new RoomOpenHelper.Delegate(1) {
                    @Override
                    public void createAllTables(SupportSQLiteDatabase db) {
                        for (String table : TABLES) {
                            db.execSQL(RowTable.createSql(table));
                        }
                        // The master table holds a single row: INSERT OR REPLACE on the fixed id
                        // 42 overwrites it rather than adding a second one.
                        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + HASH + "')");
                    }

                    @Override
                    public void dropAllTables(SupportSQLiteDatabase db) {
                        // Only the data tables are dropped, so room_master_table and its hash stay
                        // in place.
                        for (String table : TABLES) {
                            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                        }
                    }

                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        if (mCallbacks != null) {
                            for (Callback c : mCallbacks) c.onCreate(db);
                        }
                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase db) {
                        // The opened database is stored in the inherited field before the
                        // invalidation tracker is started on it, and only then are registered
                        // callbacks told.
                        mDatabase = db;
                        internalInitInvalidationTracker(db);
                        if (mCallbacks != null) {
                            for (Callback c : mCallbacks) c.onOpen(db);
                        }
                    }

                    @Override
                    public void onPreMigrate(SupportSQLiteDatabase db) {
                        // Clears any FTS sync triggers before a migration runs.
                        DBUtil.dropFtsSyncTriggers(db);
                    }

                    @Override
                    public void onPostMigrate(SupportSQLiteDatabase db) {
                    }

                    @Override
                    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                        // Validation always passes, whatever columns the tables actually have.
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }, HASH, HASH);
        final SupportSQLiteOpenHelper.Configuration sqliteConfig =
                SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                        .name(configuration.name)
                        .callback(openCallback)
                        .build();
        // The factory from the configuration builds the real helper, named after the configured
        // database file and driven by the callback above.
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No views and no shadow tables, so both maps are empty and the tracker watches only the
        // tables named in TABLES.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // Every table is emptied inside a single transaction, so a failure part way rolls back all
        // the deletes.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, the WAL checkpoint runs. VACUUM runs only when no
            // transaction is still open, because SQLite refuses VACUUM inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public synchronized CacheStore cacheStore() {
        // Lazy creation: the first call builds the store and later calls return the same object.
        // The six accessors below follow the same pattern.
        if (_cacheStore == null) _cacheStore = new CacheStore_Impl(this);
        return _cacheStore;
    }

    @Override
    public synchronized Session2 sessionStore() {
        if (_session2 == null) _session2 = new Session2_Impl(this);
        return _session2;
    }

    @Override
    public synchronized ItemStore itemStore() {
        if (_itemStore == null) _itemStore = new ItemStore_Impl(this);
        return _itemStore;
    }

    @Override
    public synchronized LogStore logStore() {
        if (_logStore == null) _logStore = new LogStore_Impl(this);
        return _logStore;
    }

    @Override
    public synchronized AlertStore alertStore() {
        if (_alertStore == null) _alertStore = new AlertStore_Impl(this);
        return _alertStore;
    }

    @Override
    public synchronized RecordStore recordStore() {
        if (_recordStore == null) _recordStore = new RecordStore_Impl(this);
        return _recordStore;
    }

    @Override
    public synchronized RecordDao recordDao() {
        if (_recordDao == null) _recordDao = new RecordDao_Impl(this);
        return _recordDao;
    }
}

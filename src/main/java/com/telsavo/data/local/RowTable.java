/*
 * Stores each row as JSON text keyed by the string form of its id, and uses one shared Gson for
 * both directions. Every write goes through write, which compiles the statement, binds only
 * non-null arguments and runs it in its own transaction. Reads either look up a single id or scan
 * the whole table. observe and observeAll wrap get and all in tracker-backed LiveData on this
 * table's name, so they recompute after writes to this table.
 */
package com.telsavo.data.local;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * One table of the database whose rows are model objects stored as JSON under their id
 * (`id` TEXT PRIMARY KEY, `json` TEXT); the hand-written DAOs are built on it.
 */
public final class RowTable {

    /**
     * One Gson shared by all tables. Rows are read back with the class the caller passes, not a
     * stored type.
     */
    static final Gson GSON = new Gson();

    private final RoomDatabase db;
    public final String name;

    public RowTable(RoomDatabase db, String name) {
        this.db = db;
        this.name = name;
    }

    /**
     * Also used by the database when it creates its tables, so every table has exactly these two
     * columns.
     */
    static String createSql(String name) {
        return "CREATE TABLE IF NOT EXISTS `" + name + "` (`id` TEXT NOT NULL, `json` TEXT, PRIMARY KEY(`id`))";
    }

    /** Inserts or replaces the row of the id. */
    public void put(Object id, Object row) {
        // Ids are stored through String.valueOf, so 5 and "5" address the same row, and a null id
        // becomes the text "null".
        write("INSERT OR REPLACE INTO `" + name + "` (`id`,`json`) VALUES (?,?)", String.valueOf(id), GSON.toJson(row));
    }

    public void delete(Object id) {
        write("DELETE FROM `" + name + "` WHERE `id` = ?", String.valueOf(id), null);
    }

    public void clear() {
        write("DELETE FROM `" + name + "`", null, null);
    }

    /**
     * Parameters are bound only when non-null. delete binds only index 1, and clear binds nothing,
     * which matches the placeholders in their SQL.
     */
    private void write(String sql, String id, String json) {
        // Writes are blocking and run in their own transaction, so they are refused while a
        // coroutine transaction is suspended.
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = db.compileStatement(sql);
        if (id != null) {
            statement.bindString(1, id);
        }
        if (json != null) {
            statement.bindString(2, json);
        }
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            try {
                statement.close();
            } catch (java.io.IOException ignored) {
                // closing a compiled statement does not fail
            }
        }
    }

    public boolean exists(Object id) {
        Cursor cursor = db.query("SELECT 1 FROM `" + name + "` WHERE `id` = ?", new Object[]{String.valueOf(id)});
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /** The row of the id, or null. */
    public <T> T get(Object id, Class<T> type) {
        Cursor cursor = db.query("SELECT `json` FROM `" + name + "` WHERE `id` = ?", new Object[]{String.valueOf(id)});
        try {
            // No matching row makes moveToFirst false, and the result is null rather than an
            // exception.
            return cursor.moveToFirst() ? GSON.fromJson(cursor.getString(0), type) : null;
        } finally {
            cursor.close();
        }
    }

    /** All rows, newest first. */
    public <T> List<T> all(Class<T> type) {
        // Newest rowid comes first. INSERT OR REPLACE deletes the old row and inserts a new one,
        // so a replaced row moves to the front of the list.
        Cursor cursor = db.query("SELECT `json` FROM `" + name + "` ORDER BY rowid DESC", null);
        try {
            List<T> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                rows.add(GSON.fromJson(cursor.getString(0), type));
            }
            return rows;
        } finally {
            cursor.close();
        }
    }

    public <T> LiveData<T> observe(Object id, Class<T> type) {
        // The lambda reruns get each time the tracker reports this table changed. false means the
        // query is not wrapped in a transaction.
        return db.getInvalidationTracker().createLiveData(new String[]{name}, false, () -> get(id, type));
    }

    public <T> LiveData<List<T>> observeAll(Class<T> type) {
        return db.getInvalidationTracker().createLiveData(new String[]{name}, false, () -> all(type));
    }
}

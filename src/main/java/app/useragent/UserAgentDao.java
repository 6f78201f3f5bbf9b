/*
 * Room data access object for the `UserAgent` table. Each single or batch insert uses INSERT OR
 * REPLACE inside its own transaction. Delete matches on `id` alone. `observeAll` returns LiveData
 * that re-runs `UserAgentQuery` when Room's invalidation tracker reports the table changed. The
 * two nested adapters map `HttpUserAgent` fields onto statement parameters in column order.
 */
package app.useragent;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteStatement;

import entities.HttpUserAgent;

public final class UserAgentDao implements UserAgentStore {

    /**
     * Shared with `UserAgentQuery`, which reads it to run the select.
     */
    public final RoomDatabase database;
    public final InsertionAdapter insertionAdapter;
    public final DeletionAdapter deletionAdapter;

    public UserAgentDao(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new InsertionAdapter(database);
        deletionAdapter = new DeletionAdapter(database);
    }

    @Override
    public void insert(HttpUserAgent userAgent) {
        RoomDatabase db = database;
        // Room's guard against being called from inside a suspending transaction, done before the
        // transaction opens.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertionAdapter.insert(userAgent);
            db.setTransactionSuccessful();
        } finally {
            // Runs even when the insert throws; without a successful mark, Room rolls back the
            // transaction.
            db.endTransaction();
        }
    }

    @Override
    public void insertAll(HttpUserAgent[] userAgent) {
        RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertionAdapter.insert(userAgent);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public LiveData observeAll() {
        // The query takes no bound arguments, hence the count of 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM UserAgent", 0);
        // Watches only the `UserAgent` table, not inside a transaction, and the returned
        // `UserAgentQuery` keeps the query object for every re-run.
        return database.getInvalidationTracker().createLiveData(new String[]{"UserAgent"}, false, new UserAgentQuery(this, query));
    }

    @Override
    public void delete(HttpUserAgent userAgent) {
        RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Deletion binds only the id, so fields other than the id have no effect on which row
            // is removed.
            deletionAdapter.handle(userAgent);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public static final class InsertionAdapter extends EntityInsertionAdapter {

        public InsertionAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public void bind(SupportSQLiteStatement statement, Object entity) {
            HttpUserAgent userAgent = (HttpUserAgent) entity;
            // Bound to the first placeholder, where `nullif(?, 0)` turns an id of 0 into NULL and
            // leaves any other id unchanged.
            statement.bindLong(1, userAgent.id);
            String agent = userAgent.userAgent;
            if (agent == null) {
                statement.bindNull(2);
            } else {
                // A null agent is stored as SQL NULL, and `UserAgentQuery` maps it back to null.
                statement.bindString(2, agent);
            }
            // Stored as 1 or 0; the reader treats any nonzero value as true.
            statement.bindLong(3, (long) (userAgent.readOnly ? 1 : 0));
        }

        @Override
        public String createQuery() {
            // With OR REPLACE, a conflicting row is replaced rather than making the insert fail.
            return "INSERT OR REPLACE INTO `UserAgent` (`id`,`userAgent`,`readOnly`) VALUES (nullif(?, 0),?,?)";
        }
    }

    public static final class DeletionAdapter extends EntityDeletionOrUpdateAdapter {

        public DeletionAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public void bind(SupportSQLiteStatement statement, Object entity) {
            statement.bindLong(1, ((HttpUserAgent) entity).id);
        }

        @Override
        public String createQuery() {
            return "DELETE FROM `UserAgent` WHERE `id` = ?";
        }
    }
}

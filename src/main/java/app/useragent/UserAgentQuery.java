package app.useragent;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import entities.HttpUserAgent;

/**
 * Callable that runs the select-all query and maps each cursor row to an `HttpUserAgent`, built
 * from its agent string and then given its id and read-only flag. The LiveData from
 * `UserAgentDao.observeAll` may call it again on each table change, so the query object is
 * released only in `finalize`.
 */
public final class UserAgentQuery implements Callable<List<HttpUserAgent>> {
    /**
     * Constructor for the query that loads all stored user agents.
     * @param dao The DAO.
     * @param query The query used to get the data.
     */
    public UserAgentQuery(UserAgentDao dao, RoomSQLiteQuery query) {
        mDao = dao;
        mQuery = query;
    }

    /**
     * The DAO whose database is queried.
     */
    public final UserAgentDao mDao;

    /**
     * The query we are running.
     */
    public final RoomSQLiteQuery mQuery;


    @Override
    public void finalize() {
        // Returns the query to Room's pool once this Callable is collected; releasing it after one
        // `call` would break later re-runs.
        mQuery.release();
    }

    @Override
    public List<HttpUserAgent> call() throws Exception {
        //noinspection TryFinallyCanBeTryWithResources
        Cursor cursor = DBUtil.query(mDao.database, mQuery, false);
        try {
            // Column positions are looked up once by name before the loop, and a missing column
            // throws.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            int _cursorIndexOfReadOnly = CursorUtil.getColumnIndexOrThrow(cursor, "readOnly");

            final int _listSize = cursor.getCount();
            // Sized to the row count so the list does not grow during the loop.
            final ArrayList<HttpUserAgent> _result = new ArrayList<HttpUserAgent>(_listSize);
            while (cursor.moveToNext()) {
                final HttpUserAgent _item;
                final String _tmpUserAgent;
                if (cursor.isNull(_cursorIndexOfUserAgent)) {
                    _tmpUserAgent = null;
                } else {
                    _tmpUserAgent = cursor.getString(_cursorIndexOfUserAgent);
                }
                // The constructor takes only the agent string, so the id and read-only flag are
                // assigned afterward.
                _item = new HttpUserAgent(_tmpUserAgent);
                _item.id = cursor.getLong(_cursorIndexOfId);
                final int _tmp;
                _tmp = cursor.getInt(_cursorIndexOfReadOnly);
                // Any nonzero value becomes true, so 1 gives true and 0 gives false.
                _item.readOnly = _tmp != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closed even when reading a row throws, so the cursor is never left open.
            cursor.close();
        }
    }
}

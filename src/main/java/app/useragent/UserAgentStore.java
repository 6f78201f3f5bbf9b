/*
 * Declares the Room queries over the UserAgent table. The two inserts overwrite a row that has the
 * same key, and there is a delete. observeAll gives a LiveData of every row, which Room re-emits
 * whenever the table changes.
 */
package app.useragent;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import entities.HttpUserAgent;

/** Room DAO of the browser user agents; {@link UserAgentDao} is its implementation. */
@Dao
public interface UserAgentStore {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(HttpUserAgent userAgent);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(HttpUserAgent[] userAgents);

    @Query("SELECT * FROM UserAgent")
    LiveData<List<HttpUserAgent>> observeAll();

    @Delete
    void delete(HttpUserAgent userAgent);

    default void add(HttpUserAgent userAgent) {
        insert(userAgent);
    }

    default void addAll(List<HttpUserAgent> userAgents) {
        // The list is copied into an array for the batch insert. An empty list inserts nothing,
        // and a null list throws NullPointerException.
        insertAll(userAgents.toArray(new HttpUserAgent[0]));
    }
}

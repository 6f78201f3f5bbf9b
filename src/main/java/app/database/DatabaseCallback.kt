package app.database

import android.content.Context
import cd.CacheDao

/**
 * Invoked with the database handle, which goes unused here; the work runs through the cache task.
 */
class DatabaseCallback(val context: Context) : androidx.room.RoomDatabase.Callback() {
    override fun onCreate(db: androidx.sqlite.db.SupportSQLiteDatabase) {

        // Wraps the cache task and subscribes to it on the given scheduler
        val cacheTask = CacheDao(context)
        io.reactivex.Completable.fromAction(cacheTask).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(io.reactivex.internal.observers.EmptyCompletableObserver())
    }
}

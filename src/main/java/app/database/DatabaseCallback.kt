package app.database

import android.content.Context

/**
 * Invoked with the database handle, which goes unused here; the work runs through the cache task.
 */
class DatabaseCallback(val context: Context) : androidx.room.RoomDatabase.Callback() {
    override fun a(db: androidx.sqlite.db.SupportSQLiteDatabase) {

        // Wraps the cache task and subscribes to it on the given scheduler
        val cacheTask = CacheDao(context)
        gi.a_2(cacheTask).C1(io.reactivex.schedulers.Schedulers.b).y1(io.reactivex.internal.observers.EmptyCompletableObserver())
    }
}

package app.database

import android.content.Context

/**
 * Invoked with the database handle, which goes unused here; the work runs through the cache task.
 */
class DatabaseCallback(val context: Context) : androidx.room.w_2.b_2() {
    override fun a(db: p5.b_2) {

        // Wraps the cache task and subscribes to it on the given scheduler
        val cacheTask = CacheDao(context)
        gi.a_2(cacheTask).C1(lj.a_2.b).y1(fi.f_2())
    }
}

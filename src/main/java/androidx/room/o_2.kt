/*
 * Defers one of five actions behind a single Runnable: the constructor captures a selector c and
 * three untyped values, and run() casts d, e and f to the parameter types of the chosen case and
 * forwards them.
 */
package androidx.room

import android.content.Context
import com.appodeal.ads.networking.LoadingError
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.my.target.y8_2
import io.bidmachine.analytics.AnalyticsConfig
import io.bidmachine.analytics.InitializeListener
import sqlite.SupportQuery

/**
 * Runs one of several deferred callbacks, chosen by [c], with the captured values [d], [e] and [f].
 */
class o_2(
    @JvmField val c: Int,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val f: Any?
) : Runnable {

    public override fun run() {
        // Values of c outside 0 to 3, negatives included, all reach the else branch.
        when (c) {
            0 -> {
                // Reads the query's SQL, then always fails.
                (e as SupportQuery).sql()
                throw NullPointerException()
            }

            1 -> {
                // d is cast to a non-null type, so a null d throws before the call, while e and f
                // may be null.
                com.appodeal.ads.adapters.bidmachine.b_2.b(
                    d as com.appodeal.ads.adapters.bidmachine.b_2,
                    e as List<Nothing>?,
                    f as LoadingError?
                )
            }

            2 -> {
                MediaSourceEventListener.EventDispatcher.d(
                    d as MediaSourceEventListener.EventDispatcher,
                    e as MediaSourceEventListener?,
                    f as MediaLoadData?
                )
            }

            3 -> {
                y8_2.c(
                    d as y8_2,
                    e as List<Nothing>?,
                    f as Context?
                )
            }

            else -> {
                // Here d is a nullable Context rather than a receiver object.
                io.bidmachine.i.a(
                    d as Context?,
                    e as AnalyticsConfig?,
                    f as InitializeListener?
                )
            }
        }
    }
}

/*
 * Bundles eight deferred actions into one Runnable: the constructor captures a selector c and
 * three untyped values, and run() casts them to what the chosen case needs. Cases 1 to 6 forward
 * the values to a static helper, and the last case runs a captured task itself.
 */
package androidx.room

import android.content.Context
import android.content.Intent
import com.appsflyer.internal.AFb1zSDK
import com.google.android.exoplayer2.util.Util
import com.google.common.util.concurrent.SettableFuture
import com.my.target.nativeads.banners.NativePromoBanner
import com.my.target.v5_2
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.core.properties.SdkProperties
import io.sentry.o2_2
import sqlite.SupportQuery

/**
 * Runs one of several deferred callbacks, chosen by [c], with the captured values [d], [e] and [f].
 */
class p_2(
    @JvmField val c: Int,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val f: Any?
) : Runnable {

    public override fun run() {
        // Any c outside 0 to 6 reaches the else branch.
        when (c) {
            0 -> {
                // Reads the query's SQL, then always fails.
                (e as SupportQuery).sql()
                throw NullPointerException()
            }

            1 -> {
                com.appodeal.ads.b0_2.e(
                    d as com.appodeal.ads.b0_2,
                    e as com.appodeal.ads.r_2?,
                    f as com.appodeal.ads.l_2?
                )
            }

            2 -> {
                AFb1zSDK.a(
                    d as AFb1zSDK,
                    e as Context?,
                    f as Intent?
                )
            }

            3 -> {
                // f is passed with no cast, and the generic argument of d is not checked at
                // runtime.
                Util.b(
                    d as SettableFuture<Any?>,
                    e as Runnable?,
                    f
                )
            }

            4 -> {
                // d is cast to a nullable String here rather than used as a receiver.
                v5_2.a(
                    d as String?,
                    e as NativePromoBanner?,
                    f as Context?
                )
            }

            5 -> {
                LoadOperationState.b(
                    d as LoadOperationState,
                    e as UnityAds.UnityAdsLoadError?,
                    f as String?
                )
            }

            6 -> {
                SdkProperties.a(
                    d as IUnityAdsInitializationListener?,
                    e as UnityAds.UnityAdsInitializationError?,
                    f as String?
                )
            }

            else -> {
                // Runs the task inline; any Throwable it throws, Errors included, is caught and
                // not rethrown, so run() returns normally.
                val integration = d as io.sentry.android.core.b_2
                val task = e as Runnable
                val taskName = f as String?
                try {
                    task.run()
                } catch (ex: Throwable) {
                    // A failure is logged at WARNING level only when a name was captured; with a
                    // null name it passes silently.
                    if (taskName != null) {
                        integration.b.logger.c(o2_2.WARNING, "Failed to execute " + taskName)
                    }
                }
            }
        }
    }
}

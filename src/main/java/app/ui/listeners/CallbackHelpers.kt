package app.ui.listeners

import android.os.Bundle
import app.compose.NodeApplier
import app.compose.RememberTracker
import app.compose.SlotTableWriter
import config.CommentConfig
import sizes.SizeCalculator
import app.values.DataValue
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.google.android.gms.measurement.internal.zzfr
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.bidmachine.AdProcessCallback
import io.bidmachine.Executable
import java.util.HashMap

/**
 * Shared string, map and logging helpers, plus small callbacks for track
 * selection, task completion and ad loading.
 */
class CallbackHelpers : TrackSelector.InvalidationListener, OnCompleteListener<Any?>, Executable<Any?> {

    override fun onTrackSelectionsInvalidated() {
        DownloadHelper.d()
    }

    override fun onComplete(task: Task<Any?>) {
        // Nothing to do on completion.
    }

    /**
     * The value must be an AdProcessCallback, or the cast throws.
     */
    override fun execute(value: Any?) {
        (value as AdProcessCallback).processLoadSuccess()
    }

    companion object {
        @JvmStatic
        fun concatWithCapacity(capacity: Int, prefix: String?, suffix: String?): String {
            // The capacity only presizes the builder; a null prefix or suffix is appended as the
            // text "null".
            return StringBuilder(capacity).append(prefix).append(suffix).toString()
        }

        @JvmStatic
        fun concat3(a: String?, b: String?, c: String?): String = a + b + c

        @JvmStatic
        fun concatWithObjects(prefix: String, left: DataValue?, middle: String?, right: DataValue?): String {
            return StringBuilder(prefix).append(left).append(middle).append(right).toString()
        }

        @JvmStatic
        fun appendAndGet(buffer: StringBuilder, label: String?, value: String?): String {
            buffer.append(label)
            buffer.append(value)
            return buffer.toString()
        }

        @JvmStatic
        fun newStringBuilder(base: String, value: Int, suffixA: String?, suffixB: String?, suffixC: String?): StringBuilder {
            return StringBuilder(base).append(value).append(suffixA).append(suffixB).append(suffixC)
        }

        @JvmStatic
        fun putFourEntries(
            v1: Int, target: HashMap<String?, Int>,
            k1: String?, v2: Int, k2: String?, v3: Int,
            k3: String?, v4: Int, k4: String?
        ) {
            target[k1] = v1
            target[k2] = v2
            target[k3] = v3
            target[k4] = v4
        }

        @JvmStatic
        fun logDebug(debugLogger: zzfr, message: String?) {
            debugLogger.zzay().zzk().zza(message)
        }

        @JvmStatic
        fun putStringFromConfig(source: CommentConfig, target: Bundle, key: String?) {
            target.putString(key, source.getSettings().getConfigValue())
        }

        @JvmStatic
        fun logWithSuffix(prefix: String, value: Int, tag: String?) {
            com.applovin.exoplayer2.l.q_2.c(tag, StringBuilder(prefix).append(value).toString())
        }

        @JvmStatic
        fun putConcatenated(prefix: String, suffix: String?, target: com.applovin.impl.sdk.y_2, key: String?) {
            target.b(key, prefix + suffix)
        }

        @JvmStatic
        fun checkNotNullParams(
            p1: NodeApplier?, n1: String?,
            p2: SlotTableWriter?, n2: String?,
            p3: RememberTracker?, n3: String?
        ) {
            // Each pair is a value and the name passed along with it for the null check, which
            // works through them in order.
            kotlin.jvm.internal.n_2.f(p1, n1)
            kotlin.jvm.internal.n_2.f(p2, n2)
            kotlin.jvm.internal.n_2.f(p3, n3)
        }

        @JvmStatic
        fun computeOffset(base: Int, delta: Int, offset: Int, controller: SizeCalculator, type: Int, itemCount: Int): Int {
            return controller.measure(base + delta + offset, type) + itemCount
        }
    }
}

/*
 * Collects stateless helpers alongside a task-completion callback that ignores its result, so it
 * can be passed wherever a listener is required without reacting to the outcome. The companion
 * functions are @JvmStatic, so Java callers reach them as plain static methods. Each one either
 * joins its string arguments in order, fills a map, or copies one configured value into a Bundle.
 */
package app.ui.listeners

import android.os.Bundle
import config.AdConfigHolder
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.HashMap

/**
 * Shared string, map and header helpers, plus an empty task-completion callback.
 */
class CallbackHelpers : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        // Nothing to do on completion.
    }

    companion object {
        @JvmStatic
        fun concatWithCapacity(capacity: Int, prefix: String?, suffix: String?): String {
            // A null prefix or suffix is appended as the text "null". The capacity only presizes
            // the buffer, and a negative value throws.
            return StringBuilder(capacity).append(prefix).append(suffix).toString()
        }

        @JvmStatic
        fun concat3(a: String?, b: String?, c: String?): String = a + b + c

        @JvmStatic
        fun appendAndGet(buffer: StringBuilder, label: String?, value: String?): String {
            // The caller's buffer is changed in place and keeps the appended text after this
            // returns.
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
            // Entries are written in this order, so when two keys are equal the later value wins.
            target[k1] = v1
            target[k2] = v2
            target[k3] = v3
            target[k4] = v4
        }

        @JvmStatic
        fun putStringFromConfig(source: AdConfigHolder, target: Bundle, key: String?) {
            target.putString(key, source.getSettings().getUserAgent())
        }
    }
}

/*
 * Groups stateless static helpers for string building, intent extras, warnings and int arithmetic
 * with a Task completion listener that logs the outcome. On success, onComplete logs the task
 * result together with the build tag at info level. On failure, it logs the task's exception at
 * warning level.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.exoplayer2.util.Log;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.List;

import java.util.logging.Logger;
import app.ads3.AppConstants;

public final class AppHelpers implements OnCompleteListener {
    /**
     * The returned Bundle is new and empty, with no link to the intent that received the extra.
     */
    public static Bundle putExtraAsBundle(Intent intent, String key, String value) { intent.putExtra(key, value); return new Bundle(); }
    /**
     * len only sets the builder's starting capacity. If it is too small, the builder just grows.
     */
    public static String concatFour(int len, String a, String b, String c, String d) { return new StringBuilder(len).append(a).append(b).append(c).append(d).toString(); }
    public static String concatWithInt(String prefix, int value) { return new StringBuilder(prefix).append(value).toString(); }
    public static String concatWithTwoInts(String prefix, int v1, String mid, int v2) { return new StringBuilder(prefix).append(v1).append(mid).append(v2).toString(); }
    public static String concatMixed(String prefix, int value, String mid, String suffix) { return new StringBuilder(prefix).append(value).append(mid).append(suffix).toString(); }
    public static String concatTwo(String a, String b) { return a + b; }
    public static String appendList(StringBuilder sb, List list, String suffix) { sb.append(list); sb.append(suffix); return sb.toString(); }
    public static void logWarningWithCode(String msg, int code, String tag) { Log.w(tag, new StringBuilder(msg).append(code).toString()); }
    /**
     * Plain int subtraction, so it wraps silently on overflow. For example, 10, 3, 2 and 1 give 4.
     */
    public static int subtractAll(int base, int v1, int v2, int v3) { return base - v1 - v2 - v3; }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            if (task.isSuccessful()) {
                java.util.logging.Logger logger = Logger.getLogger("");
                // String.valueOf makes a null result print as "null" instead of throwing.
                String anObject = String.valueOf(task.getResult());
                logger.info("onActivate: " + anObject + ", "
                        + AppConstants.BUILD_TAG);
                return;
            }
            Logger.getLogger("")
                  .severe(String.valueOf(task.getException()));
            return;
        }
        // String.valueOf also keeps a null exception from throwing when it is logged.
        Logger.getLogger("")
              .warning(String.valueOf(task.getException()));
    }
}

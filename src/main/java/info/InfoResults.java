/*
 * Passes a finished lookup result to every non-null listener of the shared InfoManager, with no id
 * and no error, and does nothing while that instance is unset.
 */
package info;

import android.content.Context;

import results.InfoResult;

/** Hands a finished record lookup to the download manager's listeners. */
public final class InfoResults {

    private InfoResults() {
    }

    public static void handle(Context context, InfoResult result) {
        if (InfoManager.INSTANCE == null) {
            return;
        }
        for (InfoListener listener : InfoManager.INSTANCE.listeners) {
            if (listener != null) {
                listener.onInfoResult(null, result, null);
            }
        }
    }
}

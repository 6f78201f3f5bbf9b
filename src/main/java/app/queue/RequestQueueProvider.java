/*
 * Builds one Volley queue on the first get call and returns that same queue on every later call.
 */
package app.queue;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/** The app's one Volley request queue. */
public final class RequestQueueProvider {
    private static RequestQueue queue;

    private RequestQueueProvider() {
    }

    public static synchronized RequestQueue get(Context context) {
        if (queue == null) {
            // The application context keeps the shared queue from holding a caller's activity.
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }
}

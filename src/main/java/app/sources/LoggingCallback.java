/*
 * Request listener that only logs, writing either the error message or the response through Timber
 * and notifying nothing else.
 */
package app.sources;

import android.annotation.SuppressLint;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import timber.log.Timber;

public final class LoggingCallback implements StringRequestListener {

    @Override
    public final void onError(ANError error) {
        // The message fills the %s placeholder of the format string.
        Timber.d("Error : %s", new Object[]{error.getMessage()});
    }

    @SuppressLint("TimberArgCount")
    @Override
    public final void onResponse(String response) {
        Timber.d("Response : ", new Object[]{response});
    }

}

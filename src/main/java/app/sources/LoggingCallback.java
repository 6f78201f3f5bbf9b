package app.sources;

import android.annotation.SuppressLint;

import errors.RequestError;
import listeners.StringResponseListener;
import timber.log.Timber;

/**
 * Only logs outcomes and never passes anything on.
 */
public final class LoggingCallback implements StringResponseListener {

    @Override
    public final void onFailure(RequestError error) {
        Timber.logger.debug("Error : %s", new Object[]{error.getMessage()});
    }

    @SuppressLint("TimberArgCount")
    @Override
    public final void onResponse(String response) {
        // The suppression silences the lint argument-count check for this call.
        Timber.logger.debug("Response : ", new Object[]{response});
    }

}

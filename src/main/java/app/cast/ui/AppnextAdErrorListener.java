/*
 * Appnext ad-error callback that ignores the error text and only reads the shared ad counter from
 * EmbedPlayerHost.ConfirmHandler.
 */
package app.cast.ui;

import com.appnext.core.callbacks.OnAdError;

public final class AppnextAdErrorListener implements OnAdError {
    @Override
    public final void adError(String error) {
        int counter = EmbedPlayerHost.ConfirmHandler.adCounter;
    }
}

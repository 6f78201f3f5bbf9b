/*
 * Appnext ad-opened callback that only reads the shared ad counter kept on
 * EmbedPlayerHost.ConfirmHandler into a local; nothing else happens.
 */
package app.cast.ui;

import com.appnext.core.callbacks.OnAdOpened;

public final class AppnextAdOpenedListener implements OnAdOpened {
    @Override
    public final void adOpened() {
        int counter = EmbedPlayerHost.ConfirmHandler.adCounter;
    }
}

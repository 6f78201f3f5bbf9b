/*
 * Appnext ad-click callback that only reads the shared ad counter kept on
 * EmbedPlayerHost.ConfirmHandler into a local; nothing else happens.
 */
package app.cast.ui;

import com.appnext.core.callbacks.OnAdClicked;

public final class AppnextAdClickedListener implements OnAdClicked {
    @Override
    public final void adClicked() {
        int counter = EmbedPlayerHost.ConfirmHandler.adCounter;
    }
}

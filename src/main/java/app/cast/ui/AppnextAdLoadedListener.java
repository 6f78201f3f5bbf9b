/*
 * Appnext ad-loaded callback that ignores the banner id and creative type and only reads the
 * shared ad counter from EmbedPlayerHost.ConfirmHandler into a local.
 */
package app.cast.ui;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

public final class AppnextAdLoadedListener implements OnAdLoaded {
    @Override
    public final void adLoaded(String bannerID, AppnextAdCreativeType adCreativeType) {
        int counter = EmbedPlayerHost.ConfirmHandler.adCounter;
    }
}

/*
 * Receives Appnext's ad-click callback and, depending on mode, reads a static field from one of
 * three owner classes. Mode 0 picks the main player, mode 1 picks the ad-completion callback, and
 * any other value picks the movie view holder.
 */
package app.player.callbacks;

import com.appnext.core.callbacks.OnAdClicked;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import app.ads2.AppConfigs;
import app.ads2.AppConfigsAlt;

public final class AppnextAdClickedListener implements OnAdClicked {

    /**
     * Selects the owner class in adClicked; it is fixed at construction and never changes.
     */
    public final int mode;

    public AppnextAdClickedListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void adClicked() {
        // Only reads the owner's static field; nothing else happens on click
        switch (this.mode) {
            case 0:
                int playerMarker = EasyPlexMainPlayer.initMarker;
                break;
            case 1:
                int callbackMarker = AppConfigs.AdCompletionCallback.initMarker;
                break;
            // Any value other than 0 and 1 lands here, for example 2 or -1.
            default:
                int handlerMarker = AppConfigsAlt.MovieViewHolder.VIEW_TYPE;
                break;
        }
    }
}

/*
 * Handles Appnext's ad-opened callback, and the mode picks which owner class's static field gets
 * read.
 */
package app.player.callbacks;

import com.appnext.core.callbacks.OnAdOpened;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import app.ads2.AppConfigs;
import app.ads2.AppConfigsAlt;

public final class AppnextAdOpenedListener implements OnAdOpened {

    /**
     * 0 selects the main player, 1 the ad-completion callback, and any other value the movie view
     * holder.
     */
    public final int mode;

    public AppnextAdOpenedListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void adOpened() {
        // Only reads the owner's static field; nothing else happens on open
        switch (this.mode) {
            case 0:
                int playerMarker = EasyPlexMainPlayer.initMarker;
                break;
            case 1:
                int callbackMarker = AppConfigs.AdCompletionCallback.initMarker;
                break;
            // Both negative values and values above 1 fall through to this branch.
            default:
                int handlerMarker = AppConfigsAlt.MovieViewHolder.VIEW_TYPE;
                break;
        }
    }
}

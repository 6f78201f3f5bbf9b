/*
 * Receives Appnext's ad-loaded callback and, by mode, reads a static field of the main player, the
 * ad-completion callback or the movie view holder. The placement id and creative type that Appnext
 * supplies are not used.
 */
package app.player.callbacks;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import app.ads2.AppConfigs;
import app.ads2.AppConfigsAlt;

public final class AppnextAdLoadedListener implements OnAdLoaded {

    /**
     * Chooses the owner class: 0 is the main player, 1 is the ad-completion callback, and any
     * other value is the movie view holder.
     */
    public final int mode;

    public AppnextAdLoadedListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void adLoaded(String placementID, AppnextAdCreativeType creativeType) {
        // Only reads the owner's static field; nothing else happens on load
        switch (this.mode) {
            case 0:
                int playerMarker = EasyPlexMainPlayer.initMarker;
                break;
            case 1:
                int callbackMarker = AppConfigs.AdCompletionCallback.initMarker;
                break;
            // Any mode other than 0 and 1 ends here.
            default:
                int handlerMarker = AppConfigsAlt.MovieViewHolder.VIEW_TYPE;
                break;
        }
    }
}

/*
 * Continues playback once an Appnext ad closes, passing the stored media item to the owner that n
 * selects. Mode 0 treats target as the main player and loads the item, mode 1 hands it to an
 * ad-completion callback, and any other value plays it through the movie view holder's outer
 * object. The runtime type of target must match n, or the cast throws ClassCastException.
 */
package app.player.callbacks;

import com.appnext.core.callbacks.OnAdClosed;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import app.ads2.AppConfigs;
import app.ads2.AppConfigsAlt;
import media.MediaItem2;

public final class AppnextAdClosedListener2 implements OnAdClosed {

    public final int n;
    /**
     * Held as Object so one listener class serves three owners; n decides what type it is cast to.
     */
    public final Object target;
    public final MediaItem2 item;

    public AppnextAdClosedListener2(Object target, MediaItem2 item, int n) {
        this.n = n;
        this.target = target;
        this.item = item;
    }

    @Override
    public void onAdClosed() {
        switch (this.n) {
            case 0:
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) this.target;
                MediaItem2 item = this.item;
                int playerMarker = EasyPlexMainPlayer.initMarker;

                // The player loads the item that was captured when the ad was requested.
                player.loadMedia(item);
                break;
            case 1:
                AppConfigs.AdCompletionCallback callback = (AppConfigs.AdCompletionCallback) this.target;
                MediaItem2 item2 = this.item;
                int callbackMarker = AppConfigs.AdCompletionCallback.initMarker;

                callback.onAdFinished(item2);
                break;
            default:
                AppConfigsAlt.MovieViewHolder anotherCallback = (AppConfigsAlt.MovieViewHolder) this.target;
                MediaItem2 item3 = this.item;
                // The holder itself is not passed; its outer reference and the item go to the
                // static playMovie helper.
                AppConfigsAlt.playMovie(anotherCallback.outer, item3);
                break;
        }
    }
}

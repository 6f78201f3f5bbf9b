/*
 * When an Appnext ad closes, restarts content on the player with the item and index captured at
 * construction. The controller's current player source decides whether episode or movie playback
 * is used.
 */
package app.player.callbacks;

import com.appnext.core.callbacks.OnAdClosed;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import app.model.HomeResponse;
import player.PlayerController;

public final class AppnextAdClosedListener implements OnAdClosed {
    public final EasyPlexMainPlayer player;
    public final HomeResponse item;
    public final int index;

    public AppnextAdClosedListener(EasyPlexMainPlayer player, HomeResponse item, int index) {
        this.player = player;
        this.item = item;
        this.index = index;
    }

    @Override
    public final void onAdClosed() {
        int i = EasyPlexMainPlayer.tag;
        // Only the exact string "1" routes to playEpisode, and any other source goes to playMovie.
        // A null source would throw a NullPointerException here.
        if (((PlayerController) player.getController()).getPlayerSource().equals("1")) {
            player.playEpisode(item, index);
        } else {
            player.playMovie(item, index);
        }
    }

}

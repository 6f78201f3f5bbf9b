/*
 * Rx Action that saves the player's current history item through its media repository; kind 0 and
 * every other kind do the same thing.
 */
package app.player.callbacks;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import io.reactivex.functions.Action;

public final class PlayerRunnable implements Action {
    public final int kind;

    public final EasyPlexMainPlayer player;

    public PlayerRunnable(EasyPlexMainPlayer easyPlexMainPlayer, int i) {
        this.kind = i;
        this.player = easyPlexMainPlayer;
    }

    @Override
    public final void run() {
        int i = this.kind;
        EasyPlexMainPlayer easyPlexMainPlayer = this.player;
        switch (i) {
            case 0:
                // historyItem is read when run executes, not when the action is built, so later
                // changes to that field are what get saved.
                easyPlexMainPlayer.mediaRepository.addToHistory(easyPlexMainPlayer.historyItem);
                return;
            default:
                easyPlexMainPlayer.mediaRepository.addToHistory(easyPlexMainPlayer.historyItem);
                return;
        }
    }
}

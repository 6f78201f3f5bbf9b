/*
 * Rx action that writes the player's current playback record into the watch history through the
 * player's media repository.
 */
package history;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import io.reactivex.functions.Action;

/** Stores the player's current history record (playbackMetadata) in the history. */
public final class MediaCallback implements Action {

    public final EasyPlexMainPlayer player;
    public final int kind;

    public MediaCallback(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void run() {
        // playbackMetadata is read when the action runs, not when it is built, so it stores
        // whatever record the player holds at that moment.
        player.mediaRepository.addToHistory(player.playbackMetadata);
    }
}

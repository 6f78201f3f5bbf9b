package app.player.callbacks;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

/** The player screen as its in-player Source picker reaches it. */
public final class SourceSelectionHost {

    public final EasyPlexMainPlayer player;

    public SourceSelectionHost(EasyPlexMainPlayer player) {
        this.player = player;
    }
}

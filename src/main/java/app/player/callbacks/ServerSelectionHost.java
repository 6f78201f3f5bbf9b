package app.player.callbacks;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

/** The player screen as its in-player Server picker reaches it. */
public final class ServerSelectionHost {

    public final EasyPlexMainPlayer player;

    public ServerSelectionHost(EasyPlexMainPlayer player) {
        this.player = player;
    }
}

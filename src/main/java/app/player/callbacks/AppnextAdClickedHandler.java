/*
 * Receives Appnext ad-click events, with the kind given at construction picking a branch. Kind 0
 * reads a static tag from EasyPlexMainPlayer, and any other kind reads one from
 * EpisodeAdapter.EpisodeViewHolder. Neither branch changes any state.
 */
package app.player.callbacks;

import com.appnext.core.callbacks.OnAdClicked;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import app.episodes.EpisodeAdapter;

public final class AppnextAdClickedHandler implements OnAdClicked {
    public final int kind;
    public AppnextAdClickedHandler(int kind) {
        this.kind = kind;
    }
    @Override
    public final void adClicked() {

        switch (kind) {
            case 0:
            {
                int i = EasyPlexMainPlayer.tag;
                break;
            }
            default:
            {
                int t = EpisodeAdapter.EpisodeViewHolder.tag;

                break;
            }
        }

    }
}

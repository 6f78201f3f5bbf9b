/*
 * Receives Appnext ad-opened events. Kind 0 reads a static tag from EasyPlexMainPlayer, and any
 * other kind reads one from EpisodeAdapter.EpisodeViewHolder, so opening an ad leaves all state as
 * it was.
 */
package app.player.callbacks;

import com.appnext.core.callbacks.OnAdOpened;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import app.episodes.EpisodeAdapter;

public final class AppnextAdOpenedHandler implements OnAdOpened {
    public final int kind;
    public AppnextAdOpenedHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void adOpened() {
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

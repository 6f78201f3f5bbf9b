/*
 * Receives Appnext ad-error events and ignores the error text. Kind 0 reads a static tag from
 * EasyPlexMainPlayer, and any other kind reads one from EpisodeAdapter.EpisodeViewHolder, so an
 * error changes no state.
 */
package app.player.callbacks;

import com.appnext.core.callbacks.OnAdError;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import app.episodes.EpisodeAdapter;

public final class AppnextAdErrorHandler implements OnAdError {
    public final int kind;
    public AppnextAdErrorHandler(int kind) {
        this.kind = kind;
    }
    @Override
    public final void adError(String error) {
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

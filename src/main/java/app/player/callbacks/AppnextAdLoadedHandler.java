/*
 * Receives Appnext ad-loaded events, with the kind set at construction picking a branch. Kind 0
 * reads a static tag from EasyPlexMainPlayer, and any other kind reads one from
 * EpisodeAdapter.EpisodeViewHolder. The placement id and creative type passed in are never used,
 * so a loaded ad changes no state.
 */
package app.player.callbacks;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import app.episodes.EpisodeAdapter;

public final class AppnextAdLoadedHandler implements OnAdLoaded {
    public final int kind;
    public AppnextAdLoadedHandler(int kind) {
        this.kind = kind;
    }
    
    @Override
    public final void adLoaded(String placementId, AppnextAdCreativeType adCreativeType) {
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

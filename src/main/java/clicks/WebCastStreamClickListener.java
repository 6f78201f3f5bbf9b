/*
 * Click handler of the Web Video Cast option: it opens the picked stream url with the episode name
 * in that external player, then dismisses the choice dialog.
 */
package clicks;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.episodes.EpisodeAdapter;
import links.StreamLink;
import series.Episode;

/** The "Web Video Cast" row of the player choice: plays the chosen link of the episode there and closes the choice. */
public final class WebCastStreamClickListener implements View.OnClickListener {
    /**
     * Selects the entry of sources that is sent; it must be within bounds, or get throws and the
     * dialog stays open.
     */
    public final int index;
    /**
     * Kept with the listener but unused by onClick, as is holder.
     */
    public final int kind;
    public final Dialog dialog;
    public final EpisodeAdapter.EpisodeViewHolder.EpisodeDetailsCallback holder;
    public final Episode episode;
    public final ArrayList sources;

    public WebCastStreamClickListener(int index, int kind, Dialog dialog, EpisodeAdapter.EpisodeViewHolder.EpisodeDetailsCallback holder, Episode episode, ArrayList sources) {
        this.index = index;
        this.kind = kind;
        this.dialog = dialog;
        this.holder = holder;
        this.episode = episode;
        this.sources = sources;
    }

    @Override
    public void onClick(View view) {
        // Entries are cast to StreamLink, so sources must hold only that type.
        listener.ExternalPlayers.open(view.getContext(), listener.ExternalPlayers.WEB_VIDEO_CAST, ((StreamLink) sources.get(index)).url, episode.getName());
        dialog.dismiss();
    }
}

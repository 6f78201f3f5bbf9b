/*
 * Click handler of the built-in player option: it starts playback of the episode and then closes
 * the choice dialog.
 */
package clicks;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.episodes.EpisodeOptionsHolder;
import links.StreamLink;
import series.Episode;

/** The built-in player row of the player choice: plays the episode's resolved link and closes the choice. */
public final class EasyplexClickListener implements View.OnClickListener {
    public final EpisodeOptionsHolder holder;
    public final Episode episode;
    public final int position;
    /**
     * Raw list whose entries are cast to StreamLink when clicked; it must hold at least one entry.
     */
    public final ArrayList sources;
    public final Dialog dialog;
    /**
     * Stored but not read by onClick.
     */
    public final int kind;

    public EasyplexClickListener(EpisodeOptionsHolder holder, Episode episode, int position, ArrayList sources, Dialog dialog, int kind) {
        this.holder = holder;
        this.episode = episode;
        this.position = position;
        this.sources = sources;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The server comes from the episode's list at position, while the url is always sources[0]
        // whatever position is; a short list throws before the dismiss runs.
        holder.holder.playInPlayer(position, episode, episode.getServers().get(position), ((StreamLink) sources.get(0)).url);
        dialog.dismiss();
    }
}

/*
 * Plays the link at index in sources in VLC through ExternalPlayers, using the episode's name as
 * the title extra, then dismisses the dialog.
 */
package listener;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.episodes.EpisodeAdapter;
import links.StreamLink;
import series.Episode;

/** The "VLC" row of the player choice: plays the chosen link of the episode there and closes the choice. */
public final class VlcStreamClickListener implements View.OnClickListener {
    public final EpisodeAdapter.EpisodeViewHolder.EpisodeDetailsCallback holder;
    public final ArrayList sources;
    public final int index;
    public final Episode episode;
    public final Dialog dialog;
    public final int kind;

    public VlcStreamClickListener(EpisodeAdapter.EpisodeViewHolder.EpisodeDetailsCallback holder, ArrayList sources, int index, Episode episode, Dialog dialog, int kind) {
        this.holder = holder;
        this.sources = sources;
        this.index = index;
        this.episode = episode;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // This needs StreamLink items and an index in range, or it throws here and the dialog
        // stays open; without VLC, ExternalPlayers opens its store page.
        listener.ExternalPlayers.open(view.getContext(), listener.ExternalPlayers.VLC, ((StreamLink) sources.get(index)).url, episode.getName());
        dialog.dismiss();
    }
}

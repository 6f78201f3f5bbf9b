/*
 * Plays the stream picked from a player-choice sheet in the in-app player and then hides that
 * sheet.
 */
package app.episodes;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import series.Episode;
import links.StreamLink;

public final class QualityClickListener implements View.OnClickListener {
    public final EpisodeAdapter.EpisodeViewHolder.EpisodeDetailsCallback holder;
    public final Episode episode;
    public final int position, index;
    public final ArrayList sources;
    public final Dialog dialog;

    public QualityClickListener(EpisodeAdapter.EpisodeViewHolder.EpisodeDetailsCallback holder, Episode episode, int position, ArrayList sources, int index, Dialog dialog) {
        this.holder = holder;
        this.episode = episode;
        this.position = position;
        this.sources = sources;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Uses the episode's first server whatever the position, and reads sources.get(index) as a
        // StreamLink. The dialog is hidden rather than dismissed once playback is requested.
        holder.viewHolder.playInPlayer(position, episode, episode.getServers().get(0), ((StreamLink) sources.get(index)).url);
        dialog.hide();
    }
}

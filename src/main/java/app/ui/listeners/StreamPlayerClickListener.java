/*
 * Plays the link of the episode's video at position in the external player chosen by the VLC
 * constant, titled with the episode name, then hides the dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import series.Episode;

/** VLC button of an episode's player sheet (kind 2): plays the chosen server of the episode. */
public final class StreamPlayerClickListener implements View.OnClickListener {
    public final Object owner;
    public final Episode episode;
    public final int position;
    public final Dialog dialog;
    public final int kind;

    public StreamPlayerClickListener(Object owner, Episode episode, int position, Dialog dialog, int kind) {
        this.owner = owner;
        this.episode = episode;
        this.position = position;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only kind 2 acts. Any other kind leaves the dialog open and launches nothing.
        if (kind != 2) {
            return;
        }
        // position indexes getVideos, so it must lie within that list.
        ActionClickListener5.launch(view.getContext(), episode.getVideos().get(position).getLink(), episode.getName(), ActionClickListener5.VLC);
        dialog.hide();
    }
}

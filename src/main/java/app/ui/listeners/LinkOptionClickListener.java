/*
 * Starts the first resolved link through ActionClickListener5 with its VLC target, titled with the
 * episode name, then hides the sheet.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import links.StreamLink;
import series.Episode;

/** VLC button of an episode row's player sheet (kind 1): plays the first resolved link. */
public final class LinkOptionClickListener implements View.OnClickListener {
    public final StreamSourceHolder owner;
    public final ArrayList<StreamLink> links;
    public final Episode episode;
    public final Dialog dialog;
    public final int kind;

    public LinkOptionClickListener(StreamSourceHolder owner, ArrayList<StreamLink> links, Episode episode, Dialog dialog, int kind) {
        this.owner = owner;
        this.links = links;
        this.episode = episode;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // kind and owner do not affect the result, and links must be non-empty, since get(0)
        // throws IndexOutOfBoundsException otherwise.
        ActionClickListener5.launch(view.getContext(), links.get(0).url, episode.getName(), ActionClickListener5.VLC);
        // hide keeps the dialog instance for showing again, unlike dismiss.
        dialog.hide();
    }
}

/*
 * Launches the link at index which through ActionClickListener5 with the VLC constant and the
 * media title, then hides the dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import links.StreamLink;
import media.MediaItem2;

/** VLC button of a title's player sheet (kind 6): plays the chosen resolved link. */
public final class PlayerOptionListener implements View.OnClickListener {
    public final Object owner;
    public final ArrayList<StreamLink> links;
    public final int which;
    public final MediaItem2 media;
    public final Dialog dialog;
    public final int kind;

    public PlayerOptionListener(Object owner, ArrayList<StreamLink> links, int which, MediaItem2 media, Dialog dialog, int kind) {
        this.owner = owner;
        this.links = links;
        this.which = which;
        this.media = media;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Unlike the kind-checked listeners, every click launches here. which must be a valid
        // index into links.
        ActionClickListener5.launch(view.getContext(), links.get(which).url, media.getTitle(), ActionClickListener5.VLC);
        // hide, not dismiss, so the dialog object is kept rather than destroyed.
        dialog.hide();
    }
}

/*
 * Click handler that opens the chosen resolved link in MX Player through ActionClickListener5,
 * passing the title's name, then hides the sheet.
 */
package player;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.ui.listeners.ActionClickListener5;
import links.StreamLink;
import media.MediaItem2;

/** MX Player button of a title's player sheet (kind 4): plays the chosen resolved link there. */
public final class PlayerChoiceListener implements View.OnClickListener {
    public final int which;
    public final int kind;
    public final Dialog dialog;
    public final Object owner;
    public final MediaItem2 media;
    public final ArrayList<StreamLink> links;

    public PlayerChoiceListener(int which, int kind, Dialog dialog, Object owner, MediaItem2 media, ArrayList<StreamLink> links) {
        this.which = which;
        this.kind = kind;
        this.dialog = dialog;
        this.owner = owner;
        this.media = media;
        this.links = links;
    }

    @Override
    public void onClick(View view) {
        // which selects the link from links, so it must be a valid index into that list.
        ActionClickListener5.launch(view.getContext(), links.get(which).url, media.getTitle(), ActionClickListener5.MX_PLAYER);
        // hide() hides the sheet without dismissing it, so the dialog object still exists
        // afterwards.
        dialog.hide();
    }
}

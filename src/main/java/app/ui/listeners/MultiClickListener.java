/*
 * Opens the first resolved link of a title in the external player chosen by ActionClickListener5's
 * MX_PLAYER constant, titled with the item's title, then hides the sheet. Clicks with any other
 * kind do nothing.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;

import links.StreamLink;
import media.MediaItem2;

/** MX Player button of the quality sheet (kind 2): plays the first resolved link. */
public final class MultiClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object links;
    public final Object item;
    public final KeyEvent.Callback dialog;
    public final int kind;

    public MultiClickListener(Object owner, Object links, Object item, KeyEvent.Callback dialog, int kind) {
        this.owner = owner;
        this.links = links;
        this.item = item;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 2 returns without launching or hiding.
        if (kind != 2) {
            return;
        }
        // links must be a non-empty list of StreamLink and item must be a MediaItem2. Only entry 0
        // is played.
        String url = ((ArrayList<StreamLink>) links).get(0).url;
        ActionClickListener5.launch(view.getContext(), url, ((MediaItem2) item).getTitle(), ActionClickListener5.MX_PLAYER);
        ((Dialog) dialog).hide();
    }
}

/*
 * Sends the first resolved link to the external app chosen by the WEB_VIDEO_CASTER constant, with
 * no title, then hides the sheet. Clicks with any kind other than 9 are ignored.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;

import links.StreamLink;


/** Web Video Caster button of the resolved-link sheet (kind 9): casts the first resolved link. */
public final class ObjectClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object links;
    public final Object item;
    public final KeyEvent.Callback dialog;
    public final int kind;

    public ObjectClickListener(Object owner, Object links, Object item, KeyEvent.Callback dialog, int kind) {
        this.owner = owner;
        this.links = links;
        this.item = item;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // A kind other than 9 returns before links or the dialog are touched.
        if (kind != 9) {
            return;
        }
        // Only the first link is used, so links must hold at least one entry. dialog must be a
        // Dialog for the hide below.
        String url = ((ArrayList<StreamLink>) links).get(0).url;
        ActionClickListener5.launch(view.getContext(), url, null, ActionClickListener5.WEB_VIDEO_CASTER);
        ((Dialog) dialog).hide();
    }
}

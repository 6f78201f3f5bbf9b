/*
 * Click handler for a stream option reached from StreamLinkCallbackWithCast. It plays the
 * StreamLink at linkIndex through ConfirmHandler.launchPlayer, passing the quality index captured
 * at construction instead of a fixed 0, then hides the dialog.
 */
package app.cast.ui;

import android.app.Dialog;
import android.view.View;

import media.AnimeModel;
import app.model.HomeResponse;
import links.StreamLink;

import java.util.ArrayList;

public final class IndexedHideDialogClickListener implements View.OnClickListener {
    public final StreamLinkCallbackWithCast owner;
    public final HomeResponse source;
    public final AnimeModel target;
    public final int qualityIndex;
    public final ArrayList links;
    public final int linkIndex;
    public final Dialog dialog;

    public IndexedHideDialogClickListener(StreamLinkCallbackWithCast owner, HomeResponse source, AnimeModel target, int qualityIndex, ArrayList links, int linkIndex, Dialog dialog) {
        this.owner = owner;
        this.source = source;
        this.target = target;
        this.qualityIndex = qualityIndex;
        this.links = links;
        this.linkIndex = linkIndex;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        // The handler is reached through two hops: this callback's owner state, then its handler.
        EmbedPlayerHost.ConfirmHandler handler = this.owner.owner.handler;
        HomeResponse source = this.source;
        AnimeModel target = this.target;
        int qualityIndex = this.qualityIndex;
        // The list must hold StreamLink objects, with linkIndex in range, or the cast or get
        // throws.
        StreamLink link = (StreamLink) this.links.get(this.linkIndex);

        // Plays in the in-app launcher; IndexedPlayerClickListener instead goes through
        // launchPlayExternal.
        EmbedPlayerHost.ConfirmHandler.launchPlayer(handler, source, target, qualityIndex, link.url);
        this.dialog.hide();
    }
}

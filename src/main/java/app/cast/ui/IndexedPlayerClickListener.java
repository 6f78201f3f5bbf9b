/*
 * Click handler for a stream option reached from StreamLinkCallback. It takes the StreamLink at
 * linkIndex and starts it through ConfirmHandler.launchPlayExternal with the captured quality
 * index, then hides the dialog.
 */
package app.cast.ui;

import android.app.Dialog;
import android.view.View;

import media.AnimeModel;
import app.model.HomeResponse;
import links.StreamLink;

import java.util.ArrayList;

public final class IndexedPlayerClickListener implements View.OnClickListener {
    public final StreamLinkCallback owner;
    public final HomeResponse source;
    public final AnimeModel target;
    public final int qualityIndex;
    public final ArrayList links;
    public final int linkIndex;
    public final Dialog dialog;

    public IndexedPlayerClickListener(StreamLinkCallback owner, HomeResponse source, AnimeModel target, int qualityIndex, ArrayList links, int linkIndex, Dialog dialog) {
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
        // The handler comes from the StreamLinkCallback's EmbedPlayerSelect owner.
        EmbedPlayerHost.ConfirmHandler handler = this.owner.owner.handler;
        HomeResponse source = this.source;
        AnimeModel target = this.target;
        int qualityIndex = this.qualityIndex;
        // linkIndex must lie inside the list, and the element must be a StreamLink, or the call
        // throws before the dialog is hidden.
        StreamLink link = (StreamLink) this.links.get(this.linkIndex);

        EmbedPlayerHost.ConfirmHandler.launchPlayExternal(handler, source, target, qualityIndex, link.url);
        this.dialog.hide();
    }
}

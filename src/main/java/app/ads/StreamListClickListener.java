/*
 * Click handler for one row of a resolved-links sheet. It casts element 0 of the raw links list to
 * StreamLink and opens its url through ViewUtils.openWith with the VLC target, the source's first
 * episode and the host's context and config holder. It then hides the dialog.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.ads3.ViewUtils;
import app.cast.ui.EmbedPlayerHost;
import app.cast.ui.StreamLinkCallbackWithCast;
import app.model.HomeResponse;
import links.StreamLink;

/** VLC row of a history record's resolved-links sheet: opens the first link in VLC. */
public final class StreamListClickListener implements View.OnClickListener {
    public final StreamLinkCallbackWithCast owner;
    public final ArrayList links;
    public final HomeResponse source;
    public final Dialog dialog;
    public final int kind;

    public StreamListClickListener(StreamLinkCallbackWithCast owner, ArrayList links, HomeResponse source, Dialog dialog, int kind) {
        this.owner = owner;
        this.links = links;
        this.source = source;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The host is reached in three hops: the callback's owner, that owner's handler, then the
        // handler's host.
        EmbedPlayerHost host = owner.owner.handler.host;
        // links is a raw list, so the cast is checked only at runtime; an empty list throws here
        // before the dialog hides.
        ViewUtils.openWith(host.context, ((StreamLink) links.get(0)).url, source.getEpisodes().get(0), host.configHolder, ViewUtils.VLC);
        dialog.hide();
    }
}

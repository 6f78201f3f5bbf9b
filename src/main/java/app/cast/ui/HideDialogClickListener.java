/*
 * Click handler for a stream option. It takes the StreamLink at linkIndex from the captured list
 * and starts it through ConfirmHandler.launchPlayer with quality index 0, reaching the handler
 * through the owning StreamQualityListener's click context, then hides the dialog.
 */
package app.cast.ui;

import android.app.Dialog;
import android.view.View;

import media.AnimeModel;
import app.model.HomeResponse;
import links.StreamLink;

import java.util.ArrayList;

public final class HideDialogClickListener implements View.OnClickListener  {
    public final StreamQualityListener owner;
    public final HomeResponse source;
    public final AnimeModel target;
    public final ArrayList links;
    public final int linkIndex;
    public final Dialog dialog;

    public HideDialogClickListener(StreamQualityListener owner, HomeResponse source, AnimeModel target, ArrayList links, int linkIndex, Dialog dialog) {
        this.owner = owner;
        this.source = source;
        this.target = target;
        this.links = links;
        this.linkIndex = linkIndex;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        EmbedPlayerHost.ConfirmHandler handler = this.owner.clickContext.handler;
        HomeResponse source = this.source;
        AnimeModel target = this.target;
        // The raw list is cast element by element, so it must hold StreamLink objects, and
        // linkIndex must lie inside it or get throws IndexOutOfBoundsException.
        StreamLink link = (StreamLink) this.links.get(this.linkIndex);

        EmbedPlayerHost.ConfirmHandler.launchPlayer(handler, source, target, 0, link.url);
        // hide() only makes the dialog invisible. It is not dismissed, so the Dialog object stays
        // usable.
        this.dialog.hide();
    }
}

/*
 * Click handler for one stream-player option. Unlike the indexed variants, it always plays the
 * first link in the list through ConfirmHandler.launchPlayExternal, with the captured quality
 * index, then hides the dialog.
 */
package app.cast.ui;

import android.app.Dialog;
import android.view.View;

import media.AnimeModel;
import app.model.HomeResponse;
import links.StreamLink;

import java.util.ArrayList;

public final class PlayerChoiceClickListener implements View.OnClickListener {
    public final StreamLinkCallback owner;
    public final HomeResponse source;
    public final AnimeModel target;
    public final int qualityIndex;
    public final ArrayList links;
    public final Dialog dialog;

    public PlayerChoiceClickListener(StreamLinkCallback owner, HomeResponse source, AnimeModel target, int qualityIndex, ArrayList links, Dialog dialog) {
        this.owner = owner;
        this.source = source;
        this.target = target;
        this.qualityIndex = qualityIndex;
        this.links = links;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        EmbedPlayerHost.ConfirmHandler handler = this.owner.owner.handler;
        HomeResponse source = this.source;
        AnimeModel target = this.target;
        int qualityIndex = this.qualityIndex;
        // Always index 0, whatever link the user saw, so the list must not be empty.
        StreamLink link = (StreamLink) this.links.get(0);

        EmbedPlayerHost.ConfirmHandler.launchPlayExternal(handler, source, target, qualityIndex, link.url);
        this.dialog.hide();
    }
}

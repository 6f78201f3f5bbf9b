/*
 * Opens a chosen link of a history record's first episode in MX Player through ViewUtils.openWith,
 * with the host's context and config, then hides the dialog.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import app.ads3.ViewUtils;
import app.cast.ui.EmbedPlayerHost;
import app.model.HomeResponse;
import series.Episode;

/** MX Player row of a history record's player choice: opens the chosen link of its first episode in MX Player. */
public final class StreamDialogClickListener implements View.OnClickListener {
    public final EmbedPlayerHost.ConfirmHandler.StreamControllerState owner;
    public final HomeResponse response;
    public final int index;
    public final Dialog dialog;
    public final int kind;

    public StreamDialogClickListener(EmbedPlayerHost.ConfirmHandler.StreamControllerState owner, HomeResponse response, int index, Dialog dialog, int kind) {
        this.owner = owner;
        this.response = response;
        this.index = index;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only the first episode is used; index picks among its links, so index 1 opens the
        // second.
        Episode episode = response.getEpisodes().get(0);
        EmbedPlayerHost host = owner.handler.host;
        ViewUtils.openWith(host.context, episode.getLinks().get(index).getLink(), episode, host.configHolder, ViewUtils.MX_PLAYER);
        dialog.hide();
    }
}

/*
 * Click handler for one row of a player-choice dialog. It reads the link at the stored index from
 * the response's first episode and opens it with ViewUtils.openWith under the WEB_VIDEO_CASTER
 * target, passing the episode and the host's context and config holder. It then hides the dialog.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import app.ads3.ViewUtils;
import app.cast.ui.EmbedPlayerHost;
import app.model.HomeResponse;
import series.Episode;

/** Web Video Caster row of a history record's player choice: hands the chosen link of its first episode to Web Video Caster. */
public final class StreamWebCastListener implements View.OnClickListener {
    public final EmbedPlayerHost.ConfirmHandler.StreamControllerState owner;
    public final HomeResponse response;
    public final int index;
    public final Dialog dialog;
    public final int kind;

    public StreamWebCastListener(EmbedPlayerHost.ConfirmHandler.StreamControllerState owner, HomeResponse response, int index, Dialog dialog, int kind) {
        this.owner = owner;
        this.response = response;
        this.index = index;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The first episode is looked up once and serves both as the source of the link and as the
        // episode argument of openWith.
        Episode episode = response.getEpisodes().get(0);
        EmbedPlayerHost host = owner.handler.host;
        ViewUtils.openWith(host.context, episode.getLinks().get(index).getLink(), episode, host.configHolder, ViewUtils.WEB_VIDEO_CASTER);
        dialog.hide();
    }
}

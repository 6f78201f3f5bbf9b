/*
 * Click handler for one row of a player-choice dialog. On a tap it takes the link at the stored
 * index from the response's first episode and passes it to ConfirmHandler.playStream on the
 * owner's handler, together with the record and index. It then hides the dialog.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import app.cast.ui.EmbedPlayerHost;
import app.model.HomeResponse;
import media.AnimeModel;

/** In-app player row of a history record's player choice: plays the chosen link of its first episode. */
public final class StreamEasyPlexListener implements View.OnClickListener {
    public final EmbedPlayerHost.ConfirmHandler.StreamControllerState owner;
    public final HomeResponse response;
    public final AnimeModel record;
    public final int index;
    public final Dialog dialog;
    public final int kind;

    public StreamEasyPlexListener(EmbedPlayerHost.ConfirmHandler.StreamControllerState owner, HomeResponse response, AnimeModel record,
                                  int index, Dialog dialog, int kind) {
        this.owner = owner;
        this.response = response;
        this.record = record;
        this.index = index;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The first episode and the link at index must exist; otherwise the list lookup throws
        // before the dialog is hidden.
        EmbedPlayerHost.ConfirmHandler.playStream(owner.handler, response, record, index,
                response.getEpisodes().get(0).getLinks().get(index).getLink());
        dialog.hide();
    }
}

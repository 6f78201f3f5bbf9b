/*
 * Handles a click in a link-choice dialog by opening the URL of one link and then hiding the
 * dialog. The mode decides how the untyped owner and data are read. Mode 0 reads them as a
 * download handler and a media item, and opens that item's link through openMediaLink. Any other
 * mode reads them as a stream controller state and a home response, and opens a link of the first
 * episode through openLink.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import app.ads3.ViewUtils;
import app.cast.ui.EmbedPlayerHost;
import app.episode.Episode2;
import media.MediaItem2;
import app.model.HomeResponse;
import series.Episode;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final Object data;
    public final int index;
    public final Dialog dialog;

    public DialogClickListener(Object owner, Object data, int index, Dialog dialog, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.data = data;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Dialog dialog = this.dialog;
        // index must be a valid position in the link list that the chosen mode reads.
        int linkIndex = this.index;
        Object data = this.data;
        Object owner = this.owner;
        switch (mode) {
            case 0: {
                DownloadController.DownloadHandler downloadHandler = (DownloadController.DownloadHandler) owner;
                MediaItem2 mediaItem = (MediaItem2) data;
                // The index picks the link whose URL is opened.
                ViewUtils.openMediaLink(downloadHandler.outer.context, mediaItem, downloadHandler.outer.settings, ((Episode2) mediaItem.getLinks().get(linkIndex)).getUrl());
                dialog.hide();
                return;
            }
            default: {
                // Any mode other than 0 lands here. Only the first episode is used, both for its
                // link and as the episode passed on, so the episode list must not be empty.
                EmbedPlayerHost.ConfirmHandler.StreamControllerState state = (EmbedPlayerHost.ConfirmHandler.StreamControllerState) owner;
                HomeResponse homeResponse = (HomeResponse) data;
                EmbedPlayerHost.ConfirmHandler confirmHandler = state.parent;
                ViewUtils.openLink(confirmHandler.outer.context, ((Episode2) ((Episode) homeResponse.getEpisodes().get(0)).getLinks().get(linkIndex)).getUrl(), (Episode) homeResponse.getEpisodes().get(0), confirmHandler.outer.settings);
                dialog.hide();
                return;
            }
        }
    }
}

/*
 * Opens the stream that the user picked from a list of download sources. The listener captures the
 * list, the chosen index, the media item and a source link. On click it reads the URL at that
 * index, opens it with the controller's context, and hides the dialog.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import app.ads3.ViewUtils;
import config.AdConfigHolder;
import links.StreamLink;
import media.MediaItem2;

public final class AdOptionClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int index;
    public final MediaItem2 item;
    public final DownloadController.DownloadHandler.DownloadItemHolder owner;
    public final app.episode.Episode2 source;
    public final ArrayList sources;

    public AdOptionClickListener(DownloadController.DownloadHandler.DownloadItemHolder downloadItemHolder, ArrayList arrayList, int i, MediaItem2 mediaItem2, app.episode.Episode2 streamLink, Dialog dialog) {
        this.owner = downloadItemHolder;
        this.sources = arrayList;
        this.index = i;
        this.item = mediaItem2;
        this.source = streamLink;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DownloadController.DownloadHandler.DownloadItemHolder downloadItemHolder = this.owner;
        Context context = downloadItemHolder.handler.controller.context;
        // `index` must lie within `sources`, and the entry there must be a `StreamLink`. Its
        // `url`, not `source`, is the address that gets opened.
        String url = ((StreamLink) this.sources.get(this.index)).url;
        AdConfigHolder adConfigHolder = downloadItemHolder.handler.controller.configHolder;
        ViewUtils.openStream(context, url, this.item, this.source);
        // `hide` keeps the dialog instance for reuse rather than dismissing it.
        this.dialog.hide();
    }
}

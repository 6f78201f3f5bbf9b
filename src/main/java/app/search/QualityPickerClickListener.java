/*
 * Routes a choice in the stream picker dialog, where which indexes the item's stream list, to the
 * matching playback path on the handler.
 */
package app.search;

import androidx.appcompat.app.z_2;

import media.MediaItem2;
import app.episode.Episode2;

public final class QualityPickerClickListener implements android.content.DialogInterface.OnClickListener {

    public QualityPickerClickListener(FavouritesAdapter.FavouritesClickHandler handler, MediaItem2 item) { this.host = handler; this.data = item; }

    @Override
    public final void onClick(android.content.DialogInterface dlg, int which) {
        // getClass throws NullPointerException right away if the handler is null.
        FavouritesAdapter.FavouritesClickHandler h = host; h.getClass(); MediaItem2 item = data;
        // Kind 1 opens the URL directly. Otherwise a direct flag of 1 shows the link dialog.
        // Otherwise a connected cast session casts the URL, player mode 1 shows the alternative
        // player dialog, and anything else shows the stream dialog.
        if (((Episode2)item.getStreams().get(which)).getKind() == 1) h.openLink(((Episode2)item.getStreams().get(which)).getUrl());
        else if (((Episode2)item.getStreams().get(which)).getDirectFlag() == 1) h.showLinkDialog(item, which, (Episode2)item.getStreams().get(which));
        else {
            FavouritesAdapter a = h.adapter;
            com.google.android.gms.cast.framework.Session castCtx = z_2.d(a.context);
            if (castCtx != null && castCtx.isConnected()) h.castStreamLink(item, ((Episode2)item.getStreams().get(which)).getUrl());
            else if (a.adConfig.getConfig().getPlayerMode() == 1) h.showAltPlayerDialog(item, which, (Episode2)item.getStreams().get(which));
            else h.showStreamDialog(item, which, (Episode2)item.getStreams().get(which));
        }
    }

    public final FavouritesAdapter.FavouritesClickHandler host;
    public final MediaItem2 data;
}

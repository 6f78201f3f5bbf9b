/*
 * Handles a tap on the VLC option of a per-item dialog, then hides the dialog. In mode 0 the owner
 * is a favourites click handler, which plays the chosen item's link from the first episode of the
 * first season group. In any other mode the owner is an embed-player cancel object, whose handler
 * chain leads to a host context used to open a remove sheet for the chosen stream.
 */
package app.search;

import app.cast.ui.EmbedPlayerHost;
import series.Episode;
import app.episode.Episode2;
import media.MediaItem2;
import seasons.SeasonGroup;

public final class DialogVlcListener implements android.view.View.OnClickListener {

    /**
     * owner is untyped, and the class it must have depends on mode; a mismatch throws
     * ClassCastException in onClick.
     */
    public DialogVlcListener(Object host, MediaItem2 item, int index, android.app.Dialog dialog, int mode) {
        this.mode = mode; this.owner = host; this.data = item; this.index = index; this.dialog = dialog;
    }

    @Override
    public final void onClick(android.view.View vlc) {
        int m = mode; android.app.Dialog d = dialog; int idx = index; MediaItem2 mItem = data; Object o = owner;
        switch (m) {
            case 0: {
                FavouritesAdapter.FavouritesClickHandler ch = (FavouritesAdapter.FavouritesClickHandler)o;
                ch.getClass();
                // The item's source is passed along with the link.
                ch.playEpisodeLink(mItem, (((Episode2)((Episode)((SeasonGroup)mItem.getSeasons().get(0)).getEpisodes().get(0)).getItems().get(idx)).getLink()), mItem.getSource());
                d.hide(); break;
            }
            default: {
                EmbedPlayerHost.ConfirmHandler.EmbedPlayerCancel cancel = (EmbedPlayerHost.ConfirmHandler.EmbedPlayerCancel)o;
                EmbedPlayerHost.ConfirmHandler confirmHandler = cancel.handler;
                app.cast.ui.EmbedPlayerHost eph = confirmHandler.host;
                app.ads3.ViewUtils.openRemoveSheetForStream(eph.context, ((Episode2)mItem.getStreams().get(idx)).getUrl(), mItem, (Episode2)mItem.getStreams().get(idx));
                d.hide(); break;
            }
        }
    }

    public final int mode;
    public final Object owner;
    public final MediaItem2 data;
    public final int index;
    public final android.app.Dialog dialog;
}

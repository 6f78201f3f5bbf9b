/*
 * Handles a tap on a dialog option, then hides the dialog. Mode 0 opens the remove sheet for the
 * chosen link among the items of the first episode in the first season group, using the adapter's
 * context and ad config. Any other mode reopens the handler's stream dialog for the chosen stream
 * instead.
 */
package app.search;

import series.Episode;
import app.episode.Episode2;
import media.MediaItem2;
import seasons.SeasonGroup;

public final class RemoveOptionClickListener implements android.view.View.OnClickListener {

    public RemoveOptionClickListener(FavouritesAdapter.FavouritesClickHandler handler, MediaItem2 item, int index, android.app.Dialog dialog, int mode) {
        this.mode = mode; this.host = handler; this.data = item; this.index = index; this.dialog = dialog;
    }

    @Override
    public final void onClick(android.view.View vlc) {
        int m = mode; android.app.Dialog d = dialog; int idx = index; MediaItem2 mItem = data; FavouritesAdapter.FavouritesClickHandler ch = host;
        switch (m) {
            case 0: {
                FavouritesAdapter a = ch.adapter;
                // Throws if there is no first season or episode, or if idx is outside that
                // episode's items.
                app.ads3.ViewUtils.openRemoveSheet(a.context, ((Episode2)((Episode)((SeasonGroup)mItem.getSeasons().get(0)).getEpisodes().get(0)).getItems().get(idx)).getLink(), (Episode)((SeasonGroup)mItem.getSeasons().get(0)).getEpisodes().get(0), a.adConfig);
                d.hide(); break;
            }
            default: {
                // getClass throws NullPointerException here if the handler is null.
                ch.getClass();
                ch.showStreamDialog(mItem, idx, (Episode2)mItem.getStreams().get(idx));
                d.hide(); break;
            }
        }
    }

    public final int mode;
    public final FavouritesAdapter.FavouritesClickHandler host;
    public final MediaItem2 data;
    public final int index;
    public final android.app.Dialog dialog;
}

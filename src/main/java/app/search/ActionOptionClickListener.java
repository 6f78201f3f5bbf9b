/*
 * Handles a tap on one option of a per-item dialog by opening an action sheet for the chosen link,
 * then hiding the dialog. Mode 0 reads the link from the items of the first episode in the first
 * season group; any other mode reads a URL from the item's stream list. Both paths take the
 * context and ad config from the handler's adapter.
 */
package app.search;

import series.Episode;
import app.episode.Episode2;
import media.MediaItem2;
import seasons.SeasonGroup;

public final class ActionOptionClickListener implements android.view.View.OnClickListener {

    public ActionOptionClickListener(FavouritesAdapter.FavouritesClickHandler handler, MediaItem2 item, int index, android.app.Dialog dialog, int mode) {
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
                app.ads3.ViewUtils.openActionSheet(a.context, ((Episode2)((Episode)((SeasonGroup)mItem.getSeasons().get(0)).getEpisodes().get(0)).getItems().get(idx)).getLink(), (Episode)((SeasonGroup)mItem.getSeasons().get(0)).getEpisodes().get(0), a.adConfig);
                d.hide(); break;
            }
            default: {
                FavouritesAdapter a2 = ch.adapter;
                app.ads3.ViewUtils.openActionSheetForStream(a2.context, ((Episode2)mItem.getStreams().get(idx)).getUrl(), mItem, a2.adConfig);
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

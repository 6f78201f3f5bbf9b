/*
 * Handles a click on a dialog option by running one of four actions picked by kind, using the
 * owner, item, position and dialog fixed at construction. Kinds 0, 1 and the default pass the
 * stored position on to start playback or casting, then hide the dialog. Kind 2 binds the episode
 * to the holder and dismisses the dialog instead. Owner and item are kept as Object and cast in
 * each case, so the types passed must match the kind or onClick throws ClassCastException.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.ads3.ViewUtils;
import app.cast.ui.EmbedPlayerHost;
import app.cast.ui.EmbedPlayerHost.ConfirmHandler.EmbedPlayerCancel;
import app.episodes.EpisodeAdapter;
import app.search.FavouritesAdapter;
import series.Episode;
import app.episode.Episode2;
import app.episodes.Episode3;
import media.MediaItem2;

public final class DialogActionListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Any kind other than 0, 1 or 2 runs the default case, which expects an EmbedPlayerCancel
        // owner and a MediaItem2 item.
        switch (this.kind) {
            case 0: {
                EpisodeStreamAdapter.EpisodeStreamHolder episodeStreamHolder = (EpisodeStreamAdapter.EpisodeStreamHolder) this.owner;
                Episode3 episode = (Episode3) this.item;
                int i = this.position;
                Dialog dialog = this.dialog;


                episodeStreamHolder.playDirectly(i, episode, episode.getSlug());
                dialog.hide();
                return;
            }
            case 1: {
                FavouritesAdapter.FavouritesClickHandler favouritesClickHandler = (FavouritesAdapter.FavouritesClickHandler) this.owner;
                MediaItem2 mediaItem2 = (MediaItem2) this.item;
                int i = this.position;
                Dialog dialog = this.dialog;


                FavouritesAdapter favouritesAdapter = favouritesClickHandler.outer;
                // Only the first episode of the first season is used, and position indexes its
                // links. Position 2 picks the third link, and a position past the end throws.
                ViewUtils.openEpisodePlayer(favouritesAdapter.context, ((Episode2) mediaItem2.getSeasons().get(0).getEpisodes().get(0).getLinks().get(i)).getLink(), mediaItem2.getSeasons().get(0).getEpisodes().get(0), favouritesAdapter.preferences);


                dialog.hide();
                return;
            }
            case 2: {
                app.episodes.EpisodeAdapter.EpisodeViewHolder episodeViewHolder2 = (app.episodes.EpisodeAdapter.EpisodeViewHolder) this.owner;
                Episode episode2 = (Episode) this.item;
                int i2 = this.position;
                Dialog dialog2 = this.dialog;


                int viewType = app.episodes.EpisodeAdapter.EpisodeViewHolder.VIEW_TYPE;
                episodeViewHolder2.bind(episode2, i2);

                dialog2.dismiss();
                return;
            }
            default: {
                EmbedPlayerCancel embedPlayerCancel = (EmbedPlayerCancel) this.owner;
                MediaItem2 mediaItem = (MediaItem2) this.item;
                int i3 = this.position;
                Dialog dialog3 = this.dialog;


                EmbedPlayerHost embedPlayerHost = embedPlayerCancel.outer.outer;
                Context context = embedPlayerHost.context;
                String url = mediaItem.getStreamLinks().get(i3).getUrl();

                ViewUtils.sendToCast(context, mediaItem, embedPlayerCancel.outer.outer.adConfig, url);


                dialog3.hide();
                return;
            }
        }
    }

    public final Object item;

    public final Object owner;

    public final Dialog dialog;
    public final int kind;
    public final int position;

    /**
     * Arguments come as owner, item, position, dialog, kind.
     */
    public DialogActionListener(Object obj, Object obj2, int i, Dialog dialog, int i2) {
        this.kind = i2;
        this.owner = obj;
        this.item = obj2;
        this.position = i;
        this.dialog = dialog;
    }
}

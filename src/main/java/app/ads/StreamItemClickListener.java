/*
 * Handles a tap on one row of a stream-link dialog. It reads the URL of the StreamLink at index
 * and the movie's video at position, hands them to a player, and then hides the dialog. Each
 * constructor fixes the action: the first takes it as an argument, the second uses 1, and the
 * third uses 2, which reaches the default branch. Because onClick casts owner to the type that its
 * action expects, owner and action must be paired correctly.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.ads3.ViewUtils;
import app.cast.ui.EmbedPlayerHost.ConfirmHandler.StreamControllerState;
import app.cast.ui.QualitySelectCallback;
import app.search.FavouritesAdapter;
import app.search.FavouritesAdapter.FavouritesClickHandler.PlaybackCallbackHolder;
import config.AdConfigHolder;
import resolver.LinkDialogBuilder;
import media.MediaItem2;
import links.StreamLink;
import app.episode.Episode2;

import java.util.ArrayList;

public final class StreamItemClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;
    public final int index;
    public final LinkDialogBuilder.ClickHandlerBase owner;
    public final int position;
    public final ArrayList links;
    public final MediaItem2 movie;

    /**
     * For action 0, owner must be a DownloadController.DownloadHandler.LinkCallback. The links
     * list holds StreamLink objects, index must be inside that list, and position must be inside
     * movie.getVideos().
     */
    public StreamItemClickListener(LinkDialogBuilder.ClickHandlerBase owner, ArrayList links, int index, MediaItem2 movie, int position, Dialog dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.links = links;
        this.index = index;
        this.movie = movie;
        this.position = position;
        this.dialog = dialog;
    }

    /**
     * Used for the favourites flow. Action 1 makes onClick cast owner back to
     * PlaybackCallbackHolder.
     */
    public StreamItemClickListener(int index, int position, Dialog dialog, MediaItem2 movie, PlaybackCallbackHolder owner, ArrayList links) {
        this.action = 1;
        this.owner = owner;
        this.movie = movie;
        this.links = links;
        this.index = index;
        this.position = position;
        this.dialog = dialog;
    }

    /** The VLC row of the cast quality sheet (app.cast.ui.QualityPickListener): the default action. */
    public StreamItemClickListener(QualitySelectCallback owner, MediaItem2 movie, int index, media.AnimeModel anime, ArrayList links, int position, Dialog dialog) {
        this.action = 2;
        this.owner = owner;
        this.movie = movie;
        this.links = links;
        this.index = index;
        this.position = position;
        this.dialog = dialog;
    }

    /**
     * Copying the fields into locals first lets every branch share the same values. Each branch
     * ends by hiding the dialog only after the player call returns, so a throwing call leaves the
     * dialog on screen.
     */
    @Override
    public final void onClick(View view) {
        int action = this.action;
        Dialog dialog = this.dialog;
        int position = this.position;
        MediaItem2 movie = this.movie;
        int index = this.index;
        ArrayList links = this.links;
        LinkDialogBuilder.ClickHandlerBase owner = this.owner;
        switch (action) {
            case 0: {
                DownloadController.DownloadHandler downloadHandler = ((DownloadController.DownloadHandler.LinkCallback) owner).this$1;
                Context context = downloadHandler.this$0.context;
                String url = ((StreamLink) links.get(index)).url;
                AdConfigHolder adConfigHolder = downloadHandler.this$0.adConfig;
                Episode2 streamLink = (Episode2) movie.getVideos().get(position);
                // The URL comes from the resolved link list at index, while the Episode2 fetched
                // above comes from the movie's own videos at position. The two lists are indexed
                // independently.
                ViewUtils.openExternalPlayer(context, url, movie, adConfigHolder);
                // hide() only makes the window invisible; the Dialog itself is not dismissed.
                dialog.hide();
                return;
            }
            case 1: {
                PlaybackCallbackHolder callbackHolder = (PlaybackCallbackHolder) owner;
                String url = ((StreamLink) links.get(index)).url;
                // The server name is read from the movie's video at position, not from the chosen
                // StreamLink, so both indexes must refer to the same entry.
                String server = ((Episode2) movie.getVideos().get(position)).getServer();
                FavouritesAdapter.FavouritesClickHandler.playLink(callbackHolder.this$1, movie, url, server);
                dialog.hide();
                return;
            }
            default: {
                app.cast.ui.CastDialogHolder controllerState = ((QualitySelectCallback) owner).outer;
                Context context = controllerState.outer.outer.context;
                String url = ((StreamLink) links.get(index)).url;
                AdConfigHolder configHolder = controllerState.outer.outer.adConfigHolder;
                // The Episode2 at position is passed along with the URL, so position must be valid
                // in movie.getVideos() even though the URL comes from links.
                ViewUtils.openExternalStream(context, url, movie, (Episode2) movie.getVideos().get(position));
                dialog.hide();
                return;
            }
        }
    }
}

/*
 * Handles a click on a stream choice in a dialog, in one of three ways fixed by the constructor
 * that built it. Kind 0 starts the player from a download item's controller context, kind 1 hands
 * the choice to the movie details activity, and kind 2 starts an embedded stream from a list of
 * sources. Every kind hides the dialog afterwards. Fields hold untyped objects that onClick casts
 * back according to the kind, so each field must carry the type its kind expects.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.telsavo.ui.moviedetails.MovieDetailsActivity;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import media.MediaItem2;
import media.AnimeModel;
import app.model.HomeResponse;
import app.episode.Episode2;
import links.StreamLink;
import app.cast.ui.LinkResolveCallback;
import app.cast.ui.EmbedPlayerHost;
import playback.PlaybackRequest;

public final class OptionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object item;
    public final int position;
    public final Object extra;
    public final Object data;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        int position = this.position;
        int type = this.type;
        Dialog dialog = this.dialog;
        Object data = this.data;
        Object extra = this.extra;
        Object item = this.item;
        Object target = this.target;
        // Kind 2 is the default branch, so any type other than 0 or 1 is handled as the embed
        // case.
        switch (type) {
            case 0:
                DownloadController.DownloadHandler_Factory holder = (DownloadController.DownloadHandler_Factory) target;
                MediaItem2 model = (MediaItem2) item;
                String link = (String) extra;
                Episode2 getLink = (Episode2) data;
                String streamPath = model.getOverview();
                String releaseDate = model.getReleaseYear();
                DownloadController controller = holder.controller;
                Intent intent = new Intent(controller.context, EasyPlexMainPlayer.class);
                // Only the id, media type "streaming", release year, link, overview, position and
                // the three request headers from the Episode2 are filled; the other slots get
                // null, 0 or a 0.0F rating.
                intent.putExtra("easyplex_media_key", PlaybackRequest.create(model.getId(),
                        null, null, "streaming", releaseDate,
                        link, streamPath, null, null, null,
                        null, null, null, null, null,
                        null, null, position, null, null, 0, 0, null, null,
                        0.0F, getLink.getReferer(), getLink.getUserAgent(), getLink.getCookie()));
                intent.putExtra("movie", model);
                controller.context.startActivity(intent);
                // hide keeps the dialog object instead of dismissing it.
                dialog.hide();
                break;
            case 1:
                MovieDetailsActivity adapter = (MovieDetailsActivity) target;
                model = (MediaItem2) item;
                String link2 = (String) extra;
                Episode2 getLink2 = (Episode2) data;
                adapter.openEasyPlexPlayer(position, model, getLink2, link2);
                dialog.hide();
                break;
            default:
                LinkResolveCallback listener = (LinkResolveCallback) target;
                HomeResponse homeResponse = (HomeResponse) item;
                AnimeModel model2 = (AnimeModel) extra;
                // position indexes the sources list, so it must be below the list size; the chosen
                // StreamLink's url is streamed with 0 as a fixed argument.
                ArrayList value = (ArrayList) data;
                EmbedPlayerHost.ItemViewHolder.startStream(listener.owner.host, homeResponse,
                        model2, 0, ((StreamLink) value.get(position)).url);
                dialog.hide();
                break;
        }
    }

    /**
     * Kind 1; whatever the parameter names say, the fourth argument is the link, the fifth the
     * Episode2 and the sixth the dialog.
     */
    public OptionClickListener(MovieDetailsActivity movieDetailsActivity, MediaItem2 model, int position, String movieDetailsActivity2, Episode2 dialog, Dialog getLink) {
        this.type = 1;
        this.target = movieDetailsActivity;
        this.item = model;
        this.position = position;
        this.extra = movieDetailsActivity2;
        this.data = dialog;
        this.dialog = getLink;
    }

    public OptionClickListener(DownloadController.DownloadHandler_Factory holder, MediaItem2 model, String link, int position, Episode2 getLink, Dialog dialog) {
        this.type = 0;
        this.target = holder;
        this.item = model;
        this.extra = link;
        this.position = position;
        this.data = getLink;
        this.dialog = dialog;
    }

    /**
     * Kind 2: position picks the StreamLink from additionalSources when the click happens.
     */
    public OptionClickListener(LinkResolveCallback target, HomeResponse homeResponse, AnimeModel awakeAnime, ArrayList additionalSources, int position, Dialog dialog) {
        this.type = 2;
        this.target = target;
        this.item = homeResponse;
        this.extra = awakeAnime;
        this.data = additionalSources;
        this.position = position;
        this.dialog = dialog;
    }
}

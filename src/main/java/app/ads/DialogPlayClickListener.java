/*
 * Click handler on a source-picker dialog that builds a PlaybackRequest, stores it on the shared
 * controller's mediaKey, starts EasyPlexMainPlayer with that key and the movie, and then hides the
 * dialog. There are two constructors, and each fixes mode. Mode 1 keeps a DownloadSourceHandler
 * and a list of StreamLink. Mode 0 keeps a DownloadHandler and a single string of sources. Because
 * holder and sources differ by mode, onClick casts them back according to mode. The two modes pass
 * their values to PlaybackRequest.create in different positions.
 */
package app.ads;

import app.ads.DownloadController.DownloadHandler.DownloadSourceHandler;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import java.io.Serializable;
import java.util.ArrayList;

import media.MediaItem2;
import playback.PlaybackRequest;
import links.StreamLink;

public final class DialogPlayClickListener implements View.OnClickListener {
    /**
     * Typed Object because it holds a DownloadSourceHandler in mode 1 and a DownloadHandler in
     * mode 0; onClick casts it by mode, so the type must match the constructor used.
     */
    public final Object holder;
    public final MediaItem2 movie;
    public final String name;
    /**
     * Set by the caller in mode 1 and fixed to "1" in mode 0.
     */
    public final String quality;
    public final String link;
    /**
     * An ArrayList of StreamLink in mode 1 and a String in mode 0; the raw list is cast back
     * without a check when clicked.
     */
    public final Serializable sources;
    public final String size;
    public final String server;
    public final Integer episode;
    public final String season;
    public final String language;
    public final String host;
    public final String mediaKey;
    public final String country;
    public final String tag;
    public final int runtime;
    public final String subtitleUrl;
    public final Integer seasonNumber;
    public final Integer episodeNumber;
    public final float rating;
    public final String description;
    public final int position;
    public final Dialog dialog;
    /**
     * Set to 1 by the first constructor and 0 by the second; it selects the branch and the casts
     * in onClick.
     */
    public final int mode;

    /**
     * Mode 1 constructor. The list is stored raw, so a list that is empty or holds the wrong type
     * fails only when clicked: sources1.get(0) throws IndexOutOfBoundsException on an empty list.
     */
    public DialogPlayClickListener(DownloadSourceHandler holder,
                                   MediaItem2 movie,
                                   String name,
                                   String quality,
                                   String link,
                                   ArrayList sources,
                                   String size,
                                   Integer episode,
                                   String server,
                                   String season,
                                   String language,
                                   String host,
                                   String mediaKey,
                                   String country,
                                   int runtime,
                                   String tag,
                                   Integer seasonNumber,
                                   Integer episodeNumber,
                                   float rating,
                                   String subtitleUrl,
                                   String description,
                                   int position,
                                   Dialog dialog) {
        this.holder = holder;
        this.movie = movie;
        this.name = name;
        this.quality = quality;
        this.link = link;
        this.sources = sources;
        this.size = size;
        this.episode = episode;
        this.server = server;
        this.season = season;
        this.language = language;
        this.host = host;
        this.mediaKey = mediaKey;
        this.country = country;
        this.runtime = runtime;
        this.tag = tag;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.rating = rating;
        this.subtitleUrl = subtitleUrl;
        this.description = description;
        this.position = position;
        this.dialog = dialog;
        this.mode = 1;
    }


    /**
     * Mode 0 constructor. Its parameter order differs from the mode 1 constructor: server comes
     * before episode, tag before runtime, and sources is a String near the end. Callers must match
     * this order exactly, because several neighbouring parameters share a type.
     */
    public DialogPlayClickListener(DownloadController.DownloadHandler holder,
                                   MediaItem2 movie,
                                   String name,
                                   String link,
                                   String size,
                                   String server,
                                   Integer episode,
                                   String season,
                                   String language,
                                   String host,
                                   String mediaKey,
                                   String country,
                                   String tag,
                                   int runtime,
                                   String subtitleUrl,
                                   Integer seasonNumber,
                                   Integer episodeNumber,
                                   float rating,
                                   String description,
                                   String sources,
                                   int position,
                                   Dialog dialog) {
        this.holder = holder;
        this.movie = movie;
        this.name = name;
        this.quality = "1";
        this.link = link;
        this.size = size;
        this.server = server;
        this.episode = episode;
        this.season = season;
        this.language = language;
        this.host = host;
        this.mediaKey = mediaKey;
        this.country = country;
        this.tag = tag;
        this.runtime = runtime;
        this.subtitleUrl = subtitleUrl;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.rating = rating;
        this.description = description;
        this.sources = sources;
        this.position = position;
        this.dialog = dialog;
        this.mode = 0;
    }

    // Mode 0 plays the link given as a string, other modes the first url of the source list.
    @Override
    public void onClick(View view) {
        // The default branch is listed first but handles every mode except 0, which means mode 1
        // from the first constructor.
        switch (mode) {
            default:
                // Only the first constructor guarantees a DownloadSourceHandler here; any other
                // holder throws ClassCastException.
                DownloadSourceHandler holder1 = (DownloadSourceHandler) holder;
                // Unchecked cast; an element of the wrong type fails only when .url is read below.
                ArrayList<StreamLink> sources1 = (ArrayList<StreamLink>) sources;
                // Arguments are positional: the first source's url follows link, the genre comes
                // from the controller, and year, poster and IMDb id come from the movie. The
                // request lives on the shared controller, so a later click replaces it.
                holder1.handler.controller.mediaKey = PlaybackRequest.create(movie.getId(),
                        null,
                        name,
                        quality,
                        link,
                        sources1.get(0).url,
                        size,
                        null,
                        episode,
                        server,
                        season,
                        language,
                        host,
                        mediaKey,
                        null,
                        country,
                        movie.getYear(),
                        runtime,
                        movie.getPosterPath(),
                        tag,
                        seasonNumber,
                        episodeNumber,
                        holder1.handler.controller.genre,
                        movie.getImdbId(),
                        rating,
                        subtitleUrl,
                        description,
                        position
                );


                // The player receives the request under "easyplex_media_key" along with the movie
                // itself.
                Intent intent2 = new Intent(holder1.handler.controller.context, EasyPlexMainPlayer.class);
                intent2.putExtra("easyplex_media_key", holder1.handler.controller.mediaKey);
                intent2.putExtra("movie", movie);
                holder1.handler.controller.context.startActivity(intent2);
                // hide() only makes the dialog invisible; it is not dismissed.
                dialog.hide();
                break;
            case 0:
                DownloadController.DownloadHandler host1 = (DownloadController.DownloadHandler) holder;
                // Same flow as the other branch, but size, server, country, tag and subtitleUrl
                // sit in different positions, and the sources string is passed next to last;
                // (String) sources holds because the mode 0 constructor only accepts a String.
                host1.controller.mediaKey = PlaybackRequest.create(movie.getId(),
                        null,
                        name,
                        quality,
                        link,
                        size,
                        server,
                        null,
                        episode,
                        season,
                        language,
                        host,
                        mediaKey,
                        country,
                        null,
                        tag,
                        movie.getYear(),
                        runtime,
                        movie.getPosterPath(),
                        subtitleUrl,
                        seasonNumber,
                        episodeNumber,
                        host1.controller.genre,
                        movie.getImdbId(),
                        rating,
                        description,
                        (String) sources,
                        position
                );

                Intent intent = new Intent(host1.controller.context, EasyPlexMainPlayer.class);
                intent.putExtra("easyplex_media_key", host1.controller.mediaKey);
                intent.putExtra("movie", movie);
                host1.controller.context.startActivity(intent);
                dialog.hide();
                break;
        }
    }
}

/*
 * Click handler that builds a PlaybackRequest for a movie stream, opens it in EasyPlexMainPlayer
 * and then hides the dialog it came from. The constructor used fixes type: 0 takes a
 * DownloadHandler and a String extra and plays the link stored on the stream, while 1 takes a
 * QualitySelectionCallback2 and a list of resolved StreamLink objects and plays the link at index.
 * Both branches store the request on the DownloadController before launching, because the intent
 * reads it back from the controller.
 */
package app.ads;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import java.io.Serializable;
import java.util.ArrayList;

import media.MediaItem2;
import playback.PlaybackRequest;
import links.StreamLink;

public final class PlayClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors: 0 for the DownloadHandler form, 1 for the
     * QualitySelectionCallback2 form; onClick casts source and extra to match.
     */
    public final int type;
    public final Object source;
    public final MediaItem2 movie;
    public final int position;
    public final String name;
    public final String language;
    /**
     * A String when type is 0 and a raw ArrayList of StreamLink when type is 1; Serializable
     * covers both.
     */
    public final Serializable extra;
    public final int index;
    public final String url;
    public final Integer season;
    public final String key;
    public final String imdbId;
    public final String tmdbId;
    public final String mediaKey;
    public final String host;
    public final String path;
    public final String quality;
    public final Integer startPosition;
    public final Integer endPosition;
    public final float rating;
    public final Dialog dialog;

    public PlayClickListener(DownloadController.DownloadHandler handler, MediaItem2 movie, String name, String url, int position, String key, Integer season, String imdbId, String tmdbId, String mediaKey, String host, String path, String quality, int index, String extra, Integer startPosition, Integer endPosition, float rating, Dialog dialog) {
        type = 0;

        source = handler;
        this.movie = movie;
        this.name = name;
        // This form has no language parameter and always stores "1".
        language = "1";
        this.url = url;
        this.position = position;
        this.key = key;
        this.season = season;
        this.imdbId = imdbId;
        this.tmdbId = tmdbId;
        this.mediaKey = mediaKey;
        this.host = host;
        this.path = path;
        this.quality = quality;
        this.index = index;
        this.extra = extra;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.rating = rating;
        this.dialog = dialog;
    }

    public PlayClickListener(QualitySelectionCallback2 callback, MediaItem2 movie, int position, String name, String language, ArrayList extra, int indexMedia, String url, Integer season, String key, String imdb_id, String tmdb_id, String mediaKey, String host, String path, String quality, Integer startTime, Integer endTime, float rating, Dialog dialog) {
        type = 1;
        this.source = callback;
        this.movie = movie;
        this.position = position;
        this.name = name;
        this.language = language;
        this.extra = extra;
        this.index = indexMedia;
        this.url = url;
        this.season = season;
        this.key = key;
        this.imdbId = imdb_id;
        this.tmdbId = tmdb_id;
        this.mediaKey = mediaKey;
        this.host = host;
        this.path = path;
        this.quality = quality;
        this.startPosition = startTime;
        this.endPosition = endTime;
        this.rating = rating;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                DownloadController.DownloadHandler handler = (DownloadController.DownloadHandler) source;
                String extraText = (String) extra;
                String id = movie.getId();
                // The link comes from the stream at position in season 0, episode 0; an empty list
                // or an out-of-range position throws IndexOutOfBoundsException.
                String link = movie.getSeasons().get(0).getEpisodes().get(0).getStreams().get(position).getLink();
                Integer premium = movie.getPremium();
                String extraInfo = movie.getExtraInfo();
                // Unboxing a null startPosition or endPosition throws NullPointerException.
                int startTime = startPosition;
                int endTime = endPosition;
                DownloadController controller = handler.controller;
                // The two branches pass the same fields in different argument slots (name,
                // language, url, key and quality shift, and index fills the slot where branch 1
                // passes the stream type), so a change to PlaybackRequest.create must be checked
                // against both calls.
                controller.mediaModel = PlaybackRequest.create(id, null, name, language, url, link, key, null, season, imdbId, tmdbId, mediaKey, host, path, null, quality, premium, index, extraInfo, extraText,
                        startTime, endTime, controller.mediaExtra, movie.getTitle(), rating,
                        movie.getSeasons().get(0).getEpisodes().get(0).getStreams().get(position).getTitle(),
                        movie.getSeasons().get(0).getEpisodes().get(0).getStreams().get(position).getSubtitle(),
                        movie.getSeasons().get(0).getEpisodes().get(0).getStreams().get(position).getCount());
                // The player gets the request under "easyplex_media_key" and the whole movie under
                // "movie".
                Intent intent = new Intent(controller.context, EasyPlexMainPlayer.class);
                intent.putExtra("easyplex_media_key", controller.mediaModel);
                intent.putExtra("movie", movie);
                controller.context.startActivity(intent);
                // hide() keeps the dialog object rather than dismissing it.
                dialog.hide();
                break;
            }
            default: {
                QualitySelectionCallback2 callback2 = (QualitySelectionCallback2) source;
                // The resolved links list handed over by the quality callback; index picks one
                // entry.
                ArrayList media2 = (ArrayList) extra;
                DownloadController.DownloadHandler handler2 = callback2.handler;
                DownloadController controller2 = handler2.controller;
                String id2 = movie.getId();
                String server2 = movie.getSeasons().get(0).getEpisodes().get(0).getStreams().get(position).getServer();
                // Unlike branch 0, the played link is the resolved StreamLink at index, not the
                // stream's own link; an index past the list size throws IndexOutOfBoundsException.
                String link2 = ((StreamLink) media2.get(this.index)).url;
                Integer premium2 = movie.getPremium();
                int streamType2 = movie.getSeasons().get(0).getEpisodes().get(0).getStreams().get(position).getStreamType();
                String extraInfo2 = movie.getExtraInfo();
                int startTime2 = startPosition;
                int endTime2 = this.endPosition;
                // controller2 and playerController are the same object, handler2.controller, so
                // the request stored above is the one read into the intent.
                DownloadController playerController = handler2.controller;
                controller2.mediaModel = PlaybackRequest.create(id2, null, server2, name, language, link2, url, null, season, key, imdbId, tmdbId, mediaKey, host, null, path, premium2, streamType2, extraInfo2, quality,
                        startTime2, endTime2, playerController.mediaExtra, movie.getTitle(), rating,
                        movie.getSeasons().get(0).getEpisodes().get(0).getStreams().get(position).getTitle(),
                        movie.getSeasons().get(0).getEpisodes().get(0).getStreams().get(position).getSubtitle(),
                        movie.getSeasons().get(0).getEpisodes().get(0).getStreams().get(position).getCount());
                Intent intent = new Intent(playerController.context, EasyPlexMainPlayer.class);
                intent.putExtra("easyplex_media_key", playerController.mediaModel);
                intent.putExtra("movie", movie);
                playerController.context.startActivity(intent);
                dialog.hide();
                break;
            }
        }
    }
}

/*
 * Holds what is needed to build a playback request for a player-grid movie, and plays the link the
 * user taps in the quality dialog. The dialog index selects the link from links. The other stored
 * fields go unchanged into the request. The movie's id, premium flag, backdrop and trailer, and
 * the adapter's server name, are read at click time. The adapter's context must be an
 * EasyPlexMainPlayer, because the request goes straight to its playNextMedia.
 */
package app.ads2;

import android.content.DialogInterface;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import links.StreamLink;
import media.MediaItem2;
import playback.PlaybackRequest;

/** Quality picked from the resolved links of a player-grid movie: plays that link. */
public final class StreamOptionClickListener implements DialogInterface.OnClickListener {
    /**
     * Supplies the player (its context, cast) and serverName when the tap happens, not when the
     * dialog was built.
     */
    public final PlayerMoviesAdapter adapter;
    public final MediaItem2 movie;
    public final String server;
    public final String type;
    public final String episodeName;
    /**
     * Links in the same order as the dialog's labels; the tapped index selects from this list.
     */
    public final ArrayList<StreamLink> links;
    public final String image;
    public final Integer episodeIndex;
    public final String seasonName;
    public final String tmdb;
    public final String seasonId;
    public final String overview;
    public final String title;
    public final String episodeId;
    /**
     * Passed through as the request's direct-url flag, like video360 below.
     */
    public final int directUrl;
    public final String poster;
    public final String rating;
    public final Integer size;
    public final float vote;
    public final String format;
    public final String fileSize;
    public final int video360;

    public StreamOptionClickListener(PlayerMoviesAdapter adapter, MediaItem2 movie, String server, String type,
                                     String episodeName, ArrayList<StreamLink> links, String image, Integer episodeIndex,
                                     String seasonName, String tmdb, String seasonId, String overview, String title,
                                     String episodeId, int directUrl, String poster, String rating, Integer size,
                                     float vote, String format, String fileSize, int video360) {
        this.adapter = adapter;
        this.movie = movie;
        this.server = server;
        this.type = type;
        this.episodeName = episodeName;
        this.links = links;
        this.image = image;
        this.episodeIndex = episodeIndex;
        this.seasonName = seasonName;
        this.tmdb = tmdb;
        this.seasonId = seasonId;
        this.overview = overview;
        this.title = title;
        this.episodeId = episodeId;
        this.directUrl = directUrl;
        this.poster = poster;
        this.rating = rating;
        this.size = size;
        this.vote = vote;
        this.format = format;
        this.fileSize = fileSize;
        this.video360 = video360;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Arguments follow PlaybackRequest.create's positional order, with null in the slots this
        // list has no value for; between taps only links.get(which).url changes. An index outside
        // links throws IndexOutOfBoundsException before anything plays.
        PlaybackRequest request = PlaybackRequest.create(movie.getId(), null, server, type, episodeName,
                links.get(which).url, image, null, episodeIndex, seasonName, tmdb, seasonId, overview, title,
                null, episodeId, movie.getPremium(), directUrl, movie.getBackdropPath(), poster, rating, size,
                adapter.serverName, movie.getTrailerUrl(), vote, format, fileSize, video360);
        ((EasyPlexMainPlayer) adapter.context).playNextMedia(request);
    }
}

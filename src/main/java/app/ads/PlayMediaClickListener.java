/*
 * Starts the in-app player for one chosen source of a media item, from a dialog owned by a
 * DownloadSourceHandler. The constructor captures the item, the chosen source's index and every
 * other value the playback request needs. onClick combines them with that list entry's URL and the
 * host controller's stream key into a PlaybackRequest. It stores the request on that controller as
 * mediaConfig, launches EasyPlexMainPlayer with the request and the item, and hides the dialog.
 */
package app.ads;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import media.MediaItem2;
import playback.PlaybackRequest;
import links.StreamLink;

public final class PlayMediaClickListener implements View.OnClickListener {
    /**
     * Through handler.host it reaches the DownloadController whose context, streamKey and
     * mediaConfig onClick uses.
     */
    public final DownloadController.DownloadHandler.DownloadSourceHandler holder;
    public final MediaItem2 movie;
    public final String title;
    public final String subtitle;
    public final String description;
    /**
     * Raw list whose entry at sourceIndex must be a StreamLink. Another type throws
     * ClassCastException and an out-of-range index throws IndexOutOfBoundsException, both on click
     * rather than here.
     */
    public final ArrayList sourceList;
    public final int sourceIndex;
    public final String mediaUrl;
    public final Integer season;
    public final String quality;
    public final String language;
    public final String mediaCode;
    public final String poster;
    public final String backdrop;
    public final String genre;
    public final int duration;
    public final String releaseDate;
    public final Integer width;
    public final Integer height;
    public final float rating;
    public final String cast;
    public final String director;
    public final int runtime;
    /**
     * Hidden, not dismissed, once the player has been started.
     */
    public final Dialog dialog;

    public PlayMediaClickListener(DownloadController.DownloadHandler.DownloadSourceHandler holder,
                                  MediaItem2 movie,
                                  String title, String subtitle, String description, ArrayList sourceList,
                                  int sourceIndex, String mediaUrl, Integer season, String quality, String language, String mediaCode,
                                  String poster, String backdrop, String genre, int duration, String releaseDate,
                                  Integer width, Integer height, float rating, String cast, String director, int runtime,
                                  Dialog dialog) {
        this.holder = holder;
        this.movie = movie;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.sourceList = sourceList;
        this.sourceIndex = sourceIndex;
        this.mediaUrl = mediaUrl;
        this.season = season;
        this.quality = quality;
        this.language = language;
        this.mediaCode = mediaCode;
        this.poster = poster;
        this.backdrop = backdrop;
        this.genre = genre;
        this.duration = duration;
        this.releaseDate = releaseDate;
        this.width = width;
        this.height = height;
        this.rating = rating;
        this.cast = cast;
        this.director = director;
        this.runtime = runtime;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Arguments are positional, so their order must match PlaybackRequest.create. The chosen
        // source's URL goes in the sixth slot and mediaUrl in the seventh.
        PlaybackRequest media = PlaybackRequest.create(
                movie.getId(),
                null,
                title,
                subtitle,
                description,
                ((StreamLink) sourceList.get(sourceIndex)).url,
                mediaUrl,
                null,
                season,
                quality,
                language,
                mediaCode,
                poster,
                backdrop,
                null,
                genre,
                movie.getAccessType(),
                duration,
                movie.getSourceType(),
                releaseDate,
                width,
                height,
                holder.handler.host.streamKey,
                movie.getTitle(),
                rating,
                cast,
                director,
                runtime
        );

        // The stream key is read from the controller at click time, so a key set after
        // construction is still used.
        DownloadController downloadController = holder.handler.host;
        // Stored on the controller first; the intent then reads it back from there, so both refer
        // to the same request.
        downloadController.mediaConfig = media;
        Intent playOndemandIntent = new Intent(downloadController.context, EasyPlexMainPlayer.class);
        playOndemandIntent.putExtra("easyplex_media_key", holder.handler.host.mediaConfig);
        playOndemandIntent.putExtra("movie", movie);
        holder.handler.host.context.startActivity(playOndemandIntent);
        dialog.hide();
    }
}

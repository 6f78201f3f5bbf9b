/*
 * Starts EasyPlexMainPlayer for one episode when the bottom sheet's EasyPlex option is clicked.
 * The episode name, number and extra values come from the movie's first season at the stored
 * index, and the stream URL comes from the first source. The remaining values are the details
 * captured at construction. The request is stored on the parent's DownloadController before it is
 * sent in the intent, and the chooser dialog is hidden afterwards.
 */
package app.ads;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import media.MediaItem2;
import playback.PlaybackRequest;
import links.StreamLink;

import java.util.ArrayList;

public final class StreamChoiceClickListener implements View.OnClickListener {
    public final QualitySelectionCallback2 parent;
    public final Integer mediaType;
    public final Integer position;
    public final String episode;
    public final String genre;
    public final String imageUrl;
    public final String language;
    public final String mediaKey;
    public final String name;
    public final String quality;
    /**
     * Untyped list of StreamLink values; only element 0 is read, so it must be non-empty.
     */
    public final ArrayList sources;
    public final String title;
    public final float rating;
    /**
     * Index into the first season's episodes; an index outside that range makes get(index) throw
     * IndexOutOfBoundsException.
     */
    public final int index;
    public final MediaItem2 movie;
    public final Dialog dialog;
    public final String duration;
    public final Integer season;
    public final String year;

    public StreamChoiceClickListener(QualitySelectionCallback2 parent, MediaItem2 movie, int index, String title, String name, ArrayList sources,
                                     String language,  Integer season, String episode, String year, String genre,
                                     String mediaKey, String duration, String imageUrl, String quality, Integer mediaType, Integer position,
                                     float rating, Dialog dialog) {
        this.parent = parent;
        this.movie = movie;
        this.index = index;
        this.title = title;
        this.name = name;
        this.sources = sources;
        this.language = language;
        this.season = season;
        this.episode = episode;
        this.year = year;
        this.genre = genre;
        this.mediaKey = mediaKey;
        this.duration = duration;
        this.imageUrl = imageUrl;
        this.quality = quality;
        this.mediaType = mediaType;
        this.position = position;
        this.rating = rating;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        DownloadController.DownloadHandler owner = parent.owner;
        DownloadController controller = owner.controller;
        // Every episode lookup repeats movie.getSeasons().get(0).getEpisodes().get(index), so the
        // first season must exist and hold at least index + 1 episodes.
        controller.mediaStream = PlaybackRequest.create(movie.getId(), null, movie.getSeasons().get(0).getEpisodes().get(index).getName(),
                this.title, this.name, ((StreamLink)sources.get(0)).url, this.language, null, this.season, this.episode, this.year, this.genre, mediaKey, this.duration, null, this.imageUrl, movie.getFeatured(), movie.getSeasons().get(0).getEpisodes().get(index).getNumber(), movie.getBackdropPath(), this.quality, this.mediaType, this.position, controller.mediaExtra, movie.getTitle(), this.rating, movie.getSeasons().get(0).getEpisodes().get(index).getExtraType(), movie.getSeasons().get(0).getEpisodes().get(index).getExtraKey(), movie.getSeasons().get(0).getEpisodes().get(index).getExtraValue());
        Intent intent = new Intent(controller.context, EasyPlexMainPlayer.class);
        intent.putExtra("easyplex_media_key", controller.mediaStream);
        intent.putExtra("movie", movie);
        controller.context.startActivity(intent);
        // hide() only makes the dialog invisible without dismissing it, and it runs after
        // startActivity returns.
        dialog.hide();
    }
}

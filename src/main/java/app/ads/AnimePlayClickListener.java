/*
 * Click handler that starts the in-app player for one stream of an anime title. On click it reads
 * the stream at position from the first episode of the movie's first season and packs it, with the
 * fields captured at construction, into a PlaybackRequest tagged "anime". It stores that request
 * on the handler's DownloadController, launches EasyPlexMainPlayer with it and hides the dialog
 * the user picked from.
 */
package app.ads;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import media.MediaItem2;
import playback.PlaybackRequest;

public final class AnimePlayClickListener implements View.OnClickListener {
    public final DownloadController.DownloadHandler holder;
    public final MediaItem2 movie;
    public final int position;
    public final String name;
    public final String language;
    public final Integer season;
    public final String key;
    public final String imdbId;
    public final String tmdbId;
    public final String host;
    public final String path;
    public final String quality;
    public final Integer startPosition;
    public final Integer endPosition;
    public final float rating;
    public final Dialog dialog;
    public final String title;

    public AnimePlayClickListener(DownloadController.DownloadHandler holder, MediaItem2 movie, int position, String name, String language, Integer season, String key, String imdbId, String tmdbId, String host, String path, String quality, String title, Integer startPosition, Integer endPosition, float rating, Dialog dialog) {
        this.holder = holder;
        this.movie = movie;
        this.position = position;
        this.name = name;
        this.language = language;
        this.season = season;
        this.key = key;
        this.imdbId = imdbId;
        this.tmdbId = tmdbId;
        this.host = host;
        this.path = path;
        this.quality = quality;
        this.title = title;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.rating = rating;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        String id = movie.getId();
        // Every stream lookup goes through season 0, episode 0 and index position, so empty lists
        // or a position past the stream count throw IndexOutOfBoundsException.
        String server = this.movie.getSeasons().get(0).getEpisodes().get(0).getStreams().get(this.position).getServer();
        String link = this.movie.getSeasons().get(0).getEpisodes().get(0).getStreams().get(this.position).getLink();
        Integer premium = movie.getPremium();
        int streamType = movie.getSeasons().get(0).getEpisodes().get(0).getStreams().get(this.position).getStreamType();
        // Auto-unboxing: a null startPosition or endPosition throws NullPointerException here,
        // before anything is launched.
        int startTime = startPosition;
        int endTime = endPosition;
        DownloadController controller = holder.controller;
        // The request is kept on the shared controller rather than in a local, and the intent
        // below reads it back from there, so this assignment must come first.
        controller.mediaModel = PlaybackRequest.create(id, null, server, "anime", this.name, link, this.language, null, this.season, this.key, this.imdbId, this.tmdbId, this.host, this.path, null, this.quality, premium, streamType, null, title,
                startTime, endTime, controller.mediaExtra, movie.getTitle(), this.rating,
                this.movie.getSeasons().get(0).getEpisodes().get(0).getStreams().get(this.position).getTitle(),
                this.movie.getSeasons().get(0).getEpisodes().get(0).getStreams().get(this.position).getSubtitle(),
                this.movie.getSeasons().get(0).getEpisodes().get(0).getStreams().get(this.position).getCount());
        Intent intent = new Intent(controller.context, EasyPlexMainPlayer.class);
        // The player receives both the request and the full movie as extras.
        intent.putExtra("easyplex_media_key", controller.mediaModel);
        intent.putExtra("movie", movie);
        controller.context.startActivity(intent);
        // hide() leaves the dialog object alive rather than dismissing it, and it runs only after
        // startActivity has been called.
        this.dialog.hide();
    }
}

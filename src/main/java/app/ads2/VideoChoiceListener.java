/*
 * Handles a pick from the video dialog of a player-grid movie: the video comes from the first
 * episode of the chosen season. A non-empty header or user agent is copied into AppConstants for
 * later requests. An embed video opens EmbedActivity with its link. Any other video is packed into
 * a PlaybackRequest and handed to the player screen, which must be the adapter's context.
 */
package app.ads2;

import android.content.DialogInterface;
import android.content.Intent;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.player.activities.EmbedActivity;

import app.ads3.AppConstants;
import app.episode.Episode2;
import media.MediaItem2;
import playback.PlaybackRequest;
import series.Episode;
import seasons.SeasonGroup;

/** Video picked ("server - quality") for the first episode of a player-grid movie: plays it. */
public final class VideoChoiceListener implements DialogInterface.OnClickListener {
    public final PlayerMoviesAdapter adapter;
    public final MediaItem2 movie;
    /**
     * Index into movie.getSeasons(), not a season number.
     */
    public final int season;

    public VideoChoiceListener(PlayerMoviesAdapter adapter, MediaItem2 movie, int season) {
        this.adapter = adapter;
        this.movie = movie;
        this.season = season;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SeasonGroup group = movie.getSeasons().get(season);
        // Only the first episode is read, so which indexes that episode's videos list.
        Episode episode = group.getEpisodes().get(0);
        Episode2 video = episode.getVideos().get(which);
        // A null or empty value leaves the previous global value in place, so such a stream keeps
        // the last stream's header.
        if (video.getHeader() != null && !video.getHeader().isEmpty()) {
            AppConstants.videoHeader = video.getHeader();
        }
        if (video.getUserAgent() != null && !video.getUserAgent().isEmpty()) {
            AppConstants.videoUserAgent = video.getUserAgent();
        }
        // Embed value 1 leaves the app's player out and returns before a request is built.
        if (video.getEmbed() == 1) {
            adapter.context.startActivity(new Intent(adapter.context, EmbedActivity.class).putExtra("link", video.getLink()));
            return;
        }
        // The episode number is not padded: season number 2, episode 5 named Pilot gives "S02E5 :
        // Pilot".
        String episodeName = "S0" + group.getSeasonNumber() + "E" + episode.getEpisodeNumber() + " : " + episode.getName();
        // Float.parseFloat needs a numeric vote average; a null or non-numeric value throws before
        // playback starts.
        PlaybackRequest request = PlaybackRequest.create(movie.getId(), null, video.getServer(), "1", episodeName,
                video.getLink(), episode.getImage(), null, androidx.fragment.app.a_2.d(episode), group.getSeasonNumber(),
                String.valueOf(episode.getEpisodeId()), String.valueOf(group.getSeasonId()), episode.getName(),
                group.getSeasonNumber(), null, String.valueOf(episode.getEpisodeId()), movie.getPremium(),
                video.getDirectUrl(), movie.getBackdropPath(), movie.getPosterPath(), episode.getRating(), episode.getSize(),
                adapter.serverName, movie.getTrailerUrl(), Float.parseFloat(episode.getVoteAverage()), video.getFormat(),
                video.getFileSize(), video.getVideo360());
        ((EasyPlexMainPlayer) adapter.context).playNextMedia(request);
    }
}

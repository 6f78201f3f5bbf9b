/*
 * Handles a click in an episode's stream-quality dialog. The clicked index picks a StreamLink from
 * sources; together with the captured episode list, episode index and display values it builds a
 * PlaybackRequest, stores it as the main player's current media and starts playback. Content id,
 * episode URL, speed index, stream id, next title, media type and server are read from the
 * player's controller at click time, not at construction. All other values are fixed when the
 * listener is created for one dialog.
 */
package app.player.callbacks;

import android.content.DialogInterface;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.List;

import app.model.HomeResponse;
import series.Episode;
import playback.PlaybackRequest;
import player.PlayerController;
import links.StreamLink;

public final class StreamQualityClickListener implements DialogInterface.OnClickListener {

    /**
     * Its outer field is the main player that gets the new request.
     */
    public final EasyPlexMainPlayer.EpisodeStreamHandler player;
    public final String sourceName;
    public final String mediaTitle;
    public final String mediaType;
    /**
     * A raw list whose elements are expected to be StreamLink values; a wrong element type only
     * fails when it is read in onClick.
     */
    public final ArrayList sources;
    public final HomeResponse seasons;
    public final int episodeIndex;
    public final String subtitleUrl;
    public final int startPosition;
    public final int quality;
    public final int season;
    public final String posterUrl;
    public final String overview;
    public final int seasonNumber;

    public StreamQualityClickListener(EasyPlexMainPlayer.EpisodeStreamHandler player, String sourceName, String mediaTitle, String mediaType, ArrayList sources, HomeResponse seasons, int episodeIndex, String subtitleUrl, int startPosition, int quality, int season, String posterUrl, String overview, int seasonNumber) {
        this.player = player;
        this.sourceName = sourceName;
        this.mediaTitle = mediaTitle;
        this.mediaType = mediaType;
        this.sources = sources;
        this.seasons = seasons;
        this.episodeIndex = episodeIndex;
        this.subtitleUrl = subtitleUrl;
        this.startPosition = startPosition;
        this.quality = quality;
        this.season = season;
        this.posterUrl = posterUrl;
        this.overview = overview;
        this.seasonNumber = seasonNumber;
    }

    @Override
    public void onClick(DialogInterface di, int i) {
        final EasyPlexMainPlayer.EpisodeStreamHandler handler = this.player;
        final String sourceName = this.sourceName;
        final String mediaTitle = this.mediaTitle;
        final String mediaType = this.mediaType;
        ArrayList<StreamLink> sourceList = this.sources;
        final HomeResponse seasons = this.seasons;
        final int episodeIndex = this.episodeIndex;
        final String subtitleUrl = this.subtitleUrl;
        final int startPosition = this.startPosition;
        final int quality = this.quality;
        final int season = this.season;
        final String posterUrl = this.posterUrl;
        final String overview = this.overview;
        final int seasonNumber = this.seasonNumber;

        EasyPlexMainPlayer mainPlayer = handler.outer;

        String contentId = ((PlayerController) mainPlayer.getController()).getContentId();
        // i must be a valid index into sources, or get throws IndexOutOfBoundsException.
        String link = sourceList.get(i).url;
        // episodeIndex must lie inside this list; each lookup below uses it.
        List<Episode> ep = seasons.getEpisodes();

        // Arguments are positional, so order matters: the episode id is passed once raw and twice
        // as a string, getEpisodeUrl is passed twice, and the vote average goes through
        // Float.parseFloat, which throws on a null or non-numeric value.
        mainPlayer.currentMedia = PlaybackRequest.create(
                contentId,
                null,
                sourceName,
                mediaTitle,
                mediaType,
                link,
                ep.get(episodeIndex).getStillPath(),
                null,
                seasons.getEpisodes().get(episodeIndex).getId(),
                ((PlayerController) mainPlayer.getController()).getEpisodeUrl(),
                String.valueOf(seasons.getEpisodes().get(episodeIndex).getId()),
                subtitleUrl,
                seasons.getEpisodes().get(episodeIndex).getName(),
                ((PlayerController) mainPlayer.getController()).getEpisodeUrl(),
                episodeIndex,
                String.valueOf(seasons.getEpisodes().get(episodeIndex).getId()),
                ((PlayerController) mainPlayer.getController()).getSelectedSpeedIndex(),
                startPosition,
                ((PlayerController) mainPlayer.getController()).getStreamId(),
                ((PlayerController) mainPlayer.getController()).getNextTitle(),
                quality,
                season,
                ((PlayerController) mainPlayer.getController()).getMediaType(),
                ((PlayerController) mainPlayer.getController()).getServer(),
                Float.parseFloat(seasons.getEpisodes().get(episodeIndex).getVoteAverage()),
                posterUrl,
                overview,
                seasonNumber
        );

        // Starts the request that was just stored on the player.
        mainPlayer.startPlayback(mainPlayer.currentMedia);
    }
}

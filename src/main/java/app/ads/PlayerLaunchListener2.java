/*
 * Responds to a click in a dialog of stream links by building a playback request and starting the
 * player activity. The constructor captures the media item, the link list and the display details.
 * onClick takes the link at the clicked index and pulls video id, name and type from the first
 * video of the first episode of the first season group. It stores the request in the controller's
 * mediaKey field before putting it into the Intent. The controller reached through
 * callback.handler is shared state: its mediaKey is overwritten on each click, and its server and
 * context are read.
 */
package app.ads;

import android.content.DialogInterface;
import android.content.Intent;

import series.Episode;
import app.episode.Episode2;
import media.MediaItem2;
import playback.PlaybackRequest;
import seasons.SeasonGroup;
import links.StreamLink;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

public final class PlayerLaunchListener2 implements DialogInterface.OnClickListener {

    private final DownloadController.DownloadHandler.DownloadHandlerCallback callback;
    private final MediaItem2 item;
    private final String title;
    private final String posterUrl;
    private final String backdropUrl;
    /**
     * A raw list whose elements are cast to StreamLink. Its order must match the dialog's entries,
     * because the clicked index selects the link directly.
     */
    private final ArrayList links;
    private final  String year;
    private final  Integer season;
    private final String episode;
    private final String quality;
    private final String language;
    private final String subtitle;
    private final String imdbId;
    private final String overview;
    private final int mediaType;
    private final  String source;
    private final Integer duration;
    private final Integer size;
    private final float rating;

    public PlayerLaunchListener2(DownloadController.DownloadHandler.DownloadHandlerCallback callback, MediaItem2 item, String title, String posterUrl, String backdropUrl, ArrayList links, String year, Integer season, String episode, String quality, String language, String subtitle, String imdbId, String overview, int mediaType, String source, Integer duration, Integer size, float rating) {
        this.callback = callback;
        this.item = item;
        this.title = title;
        this.posterUrl = posterUrl;
        this.backdropUrl = backdropUrl;
        this.links = links;
        this.year = year;
        this.season = season;
        this.episode = episode;
        this.quality = quality;
        this.language = language;
        this.subtitle = subtitle;
        this.imdbId = imdbId;
        this.overview = overview;
        this.mediaType = mediaType;
        this.source = source;
        this.duration = duration;
        this.size = size;
        this.rating = rating;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        final String titleLocal = title;
        final String posterUrlLocal = posterUrl;
        final String backdropUrlLocal = backdropUrl;
        final String yearLocal = year;
        final Integer seasonLocal = season;
        final String episodeLocal = episode;
        final String qualityLocal = quality;
        final String languageLocal = language;
        final String subtitleLocal = subtitle;
        final String imdbIdLocal = imdbId;
        final String overviewLocal = overview;
        final int mediaTypeLocal = mediaType;
        final String sourceLocal = source;
        final float ratingLocal = rating;

        // which must be a valid index into links. The item must have at least one season group
        // whose first episode has at least one video, or the get(0) calls throw
        // IndexOutOfBoundsException. Several request arguments are passed as null.
        callback.handler.controller.mediaKey = PlaybackRequest.create(item.getId(), null, titleLocal, posterUrlLocal, backdropUrlLocal, ((StreamLink)links.get(which)).url, yearLocal, null, seasonLocal, episodeLocal, qualityLocal, languageLocal, subtitleLocal, imdbIdLocal, null, overviewLocal, item.getMarkerFlag(), mediaTypeLocal, null, sourceLocal, duration, size, callback.handler.controller.server, item.getTitle(), ratingLocal, ((Episode2)((Episode)((SeasonGroup)item.getSeasonGroups().get(0)).getEpisodes().get(0)).getVideos().get(0)).getVideoId(), ((Episode2)((Episode)((SeasonGroup)item.getSeasonGroups().get(0)).getEpisodes().get(0)).getVideos().get(0)).getVideoName(), ((Episode2)((Episode)((SeasonGroup)item.getSeasonGroups().get(0)).getEpisodes().get(0)).getVideos().get(0)).getVideoType());
        // The controller's context both builds the Intent and starts the activity.
        Intent intent = new Intent(callback.handler.controller.context, EasyPlexMainPlayer.class);
        // The request just stored on the controller goes into the Intent as an extra.
        intent.putExtra("easyplex_media_key", callback.handler.controller.mediaKey);
        // The full item is sent as well, under the key movie, whatever its type.
        intent.putExtra("movie", item);
        callback.handler.controller.context.startActivity(intent);
    }
}

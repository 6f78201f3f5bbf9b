/*
 * Launches the player for a chosen stream when a dialog button is clicked. The constructor
 * captures the item, display metadata and stream values; onClick combines them with the item's id,
 * slug, media type and stream referer and the controller's selected server into a PlaybackRequest,
 * stores it on the controller, passes it and the item to EasyPlexMainPlayer, then hides the
 * dialog.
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

public final class PlayerLaunchClickListener implements View.OnClickListener {
    public final MediaItem2 item;
    public final String title;
    public final String originalTitle;
    public final String posterPath;
    /**
     * Despite its name this raw list is read in onClick as ArrayList<StreamLink>; only its first
     * entry's url is used, so it must be non-empty and hold StreamLink objects or the click
     * throws.
     */
    public final ArrayList genres;
    public final String year;
    public final Integer rating;
    public final String quality;
    public final String language;
    public final String subtitle;
    public final String mediaKey;
    public final String overview;
    public final String runtime;
    public final int episodeNumber;
    public final String seasonNumber;
    /**
     * These boxed values are unboxed to int on click, so a null startTime or endTime throws
     * NullPointerException.
     */
    public final Integer startTime;
    public final Integer endTime;
    public final float duration;
    public final String videoUrl;
    public final String referer;
    public final int mediaType;
    public final Dialog dialog;
    public final DownloadController.DownloadHandler.DownloadSourceHandler parent;


    /**
     * Parameters map to fields in order, with imagePath stored as posterPath and releaseDate as
     * year.
     */
    public PlayerLaunchClickListener(DownloadController.DownloadHandler.DownloadSourceHandler parent, MediaItem2 mediaItem, String title, String originalTitle, String imagePath, ArrayList genres, String releaseDate, Integer rating, String quality, String language, String subtitle, String mediaKey, String overview, String runtime, int episodeNumber, String seasonNumber, Integer startTime, Integer endTime, float duration, String videoUrl, String referer, int mediaType, Dialog dialog) {
        this.parent = parent;
        this.item = mediaItem;
        this.title = title;
        this.originalTitle = originalTitle;
        this.posterPath = imagePath;
        this.genres = genres;
        this.year = releaseDate;
        this.rating = rating;
        this.quality = quality;
        this.language = language;
        this.subtitle = subtitle;
        this.mediaKey = mediaKey;
        this.overview = overview;
        this.runtime = runtime;
        this.episodeNumber = episodeNumber;
        this.seasonNumber = seasonNumber;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.videoUrl = videoUrl;
        this.referer = referer;
        this.mediaType = mediaType;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        String title = this.title;
        String originalTitle = this.originalTitle;
        String posterPath = this.posterPath;
        String year = this.year;
        Integer rating = this.rating;
        String quality = this.quality;
        String language = this.language;
        String subtitle = this.subtitle;
        String mediaKey = this.mediaKey;
        String overview = this.overview;
        String runtime = this.runtime;
        int episodeNumber = this.episodeNumber;
        String seasonNumber = this.seasonNumber;
        float duration = this.duration;
        String videoUrl = this.videoUrl;
        String referer = this.referer;
        int mediaType = this.mediaType;
        DownloadController.DownloadHandler handler = this.parent.outer;
        DownloadController controller = handler.outer;
        MediaItem2 item = this.item;

        String id = item.getId();
        ArrayList<StreamLink> links = this.genres;
        String url = links.get(0).url;
        Integer itemType = item.getMediaType();
        String slug = item.getSlug();
        int intValue = this.startTime;
        int intValue1 = this.endTime;
        DownloadController sameController = handler.outer;
        // The request is stored on the controller before the intent is built, so the controller
        // keeps the last launched request; sameController is the same object as controller, so
        // selectedServer is whatever is chosen at click time. Both the item's own stream referer
        // and the captured referer are passed.
        controller.playbackRequest = PlaybackRequest.create(id, null, title, originalTitle, posterPath, url, year, null, rating, quality, language, subtitle, mediaKey, overview, null, runtime, itemType, episodeNumber, slug, seasonNumber, intValue, intValue1, sameController.selectedServer, item.getStreamReferer(), duration, videoUrl, referer, mediaType);
        DownloadController dsh = sameController;
        Intent intent = new Intent(dsh.context, EasyPlexMainPlayer.class);
        // The player gets the request under "easyplex_media_key" and the item under "movie"; the
        // dialog is hidden only after startActivity returns.
        intent.putExtra("easyplex_media_key", dsh.playbackRequest);
        intent.putExtra("movie", item);
        dsh.context.startActivity(intent);
        this.dialog.hide();
    }
}

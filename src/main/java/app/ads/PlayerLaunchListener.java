/*
 * Builds a PlaybackRequest from the values captured at construction and the chosen stream link,
 * stores it on the DownloadController reached from the source handler, and starts the player
 * activity with it. The controller's playbackConfig is shared state that each click overwrites
 * before the intent reads it back. The dialog is hidden once the activity has been started.
 */
package app.ads;

import app.ads.DownloadController.DownloadHandler.DownloadSourceHandler;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import links.StreamLink;
import media.MediaItem2;
import playback.PlaybackRequest;

import java.util.ArrayList;

public final class PlayerLaunchListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // The fields are copied into locals and passed by position to PlaybackRequest.create, so
        // their order there must follow its parameters.
        final String urlVod = this.title;
        final String vodServer = this.subtitle;
        final String vodId = this.language;
        final String streaming = this.server;
        final Integer seasons = this.season;
        final String episodeNum = this.episode;
        final String typeMedia = this.quality;
        final String tmdbId = this.key;
        final String resolution = this.token;
        final String apiKey = this.origin;
        final String urltoken = this.referer;
        final int settings = this.duration;
        final String path = this.path;
        final float selectPlayer = this.speed;
        final String selectTrackVod = this.subtitleUrl;
        final String selectedEngine = this.audioUrl;
        final int isPremium = this.mode;
        final DownloadSourceHandler downloadSourceHandler = this.owner;
        // The controller sits two outer hops from the source handler.
        DownloadController downloadRequestHandler = downloadSourceHandler.outer.outer;
        // The stream URL is the entry of links at selectedIndex, so selectedIndex 1 picks the
        // second StreamLink and an index past the end throws. Id, runtime, quality and poster path
        // come from the movie, the user agent comes from the controller, and three arguments are
        // null.
        downloadRequestHandler.playbackConfig = PlaybackRequest.create(this.movie.getId(), null, urlVod, vodServer, vodId, ((StreamLink) this.links.get(this.selectedIndex)).url, streaming, null, seasons, episodeNum, typeMedia, tmdbId, resolution, apiKey, null, urltoken, this.movie.getRuntime(), settings, this.movie.getQuality(), path, this.startPosition, this.endPosition, downloadRequestHandler.userAgent, this.movie.getPosterPath(), selectPlayer, selectTrackVod, selectedEngine, isPremium);
        DownloadController downloadRequest = downloadRequestHandler;
        Intent intent = new Intent(downloadRequest.context, EasyPlexMainPlayer.class);
        // The request and the movie travel as intent extras under fixed string keys, which the
        // receiving activity must read with the same names.
        intent.putExtra("easyplex_media_key", downloadRequest.playbackConfig);
        intent.putExtra("movie", this.movie);
        downloadRequest.context.startActivity(intent);
        this.dialog.hide();
    }

    public final MediaItem2 movie;
    public final String title;
    public final int selectedIndex;
    public final String origin;
    public final Dialog dialog;
    public final DownloadSourceHandler owner;
    public final Integer endPosition;
    public final float speed;
    public final String subtitleUrl;
    public final String key;
    public final String referer;
    public final String subtitle;
    public final ArrayList links;

    public final String server;

    public final String path;
    public final String language;
    public final int mode;
    public final String quality;
    public final Integer startPosition;
    public final int duration;
    public final String audioUrl;

    public final String token;
    public final String episode;
    public final Integer season;

    /**
     * Takes twenty-four arguments, each stored in one field; many share a type, so swapping two
     * strings or two Integers compiles but mixes up the request.
     */
    public PlayerLaunchListener(DownloadSourceHandler downloadSourceHandler, MediaItem2 mediaItem2, String str, String str2, String str3, ArrayList arrayList, int i, String str4, Integer num, String str5, String str6, String str7, String str8, String str9, String str10, int i2, String str11, Integer num2, Integer num3, float f, String str12, String str13, int i3, Dialog dialog) {
        this.owner = downloadSourceHandler;
        this.movie = mediaItem2;
        this.title = str;
        this.subtitle = str2;
        this.language = str3;
        this.links = arrayList;
        this.selectedIndex = i;
        this.server = str4;
        this.season = num;
        this.episode = str5;
        this.quality = str6;
        this.key = str7;
        this.token = str8;
        this.origin = str9;
        this.referer = str10;
        this.duration = i2;
        this.path = str11;
        this.startPosition = num2;
        this.endPosition = num3;
        this.speed = f;
        this.subtitleUrl = str12;
        this.audioUrl = str13;
        this.mode = i3;
        this.dialog = dialog;
    }
}

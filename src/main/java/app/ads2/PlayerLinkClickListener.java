/*
 * Plays the quality a user taps in the anime quality dialog. It holds the media item, the list of
 * StreamLink values shown as rows and every playback field from the AnimeQualityCallback that
 * built it. On a tap it builds one PlaybackRequest from these with the chosen link's url. The
 * request is stored on the AppConfigs reached through the owner's parentScope, then passed to the
 * EasyPlexMainPlayer activity to play.
 */
package app.ads2;

import android.content.DialogInterface;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import media.MediaItem2;
import playback.PlaybackRequest;
import links.StreamLink;

import java.util.ArrayList;

public final class PlayerLinkClickListener implements DialogInterface.OnClickListener {
    /**
     * This is a raw list whose elements are cast to StreamLink on a tap; its order matches the
     * dialog rows, so which indexes it directly.
     */
    public final ArrayList links;
    public final String url;
    public final String referrer;
    public final Integer episode;
    public final String title;
    public final String type;
    public final String server;
    public final String quality;
    public final String subtitle;
    public final String language;
    public final int season;
    public final String host;
    public final Integer startPosition;
    public final Integer endPosition;
    public final float rate;
    public final String mimeType;
    public final String headers;
    public final int flags;
    public final MediaItem2 movie;
    /**
     * Passed through as the request's category; AnimeQualityCallback sets it to "anime".
     */
    public final String category;
    public final String name;
    public final AnimeQualityCallback owner;

    public PlayerLinkClickListener(AnimeQualityCallback owner, MediaItem2 movie, String name, String category, String url, ArrayList arrayList, String referrer, Integer episode, String title, String type, String server, String quality, String subtitle, String language, int season, String host, Integer startPosition, Integer endPosition, float rate, String mimeType, String headers, int flags) {
        this.owner = owner;
        this.movie = movie;
        this.name = name;
        this.category = category;
        this.server = server;
        this.links = arrayList;
        this.url = url;
        this.episode = episode;
        this.season = season;
        this.quality = quality;
        this.language = language;
        this.host = host;
        this.subtitle = subtitle;
        this.referrer = referrer;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.rate = rate;
        this.mimeType = mimeType;
        this.headers = headers;
        this.flags = flags;
        this.title = title;
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The fields are copied into locals first; the values sent to PlaybackRequest are the same
        // as the fields.
        String title = this.title;
        String type = this.type;
        String server = this.server;
        String url = this.url;
        Integer episode = this.episode;
        int season = this.season;
        String quality = this.quality;
        String language = this.language;
        String host = this.host;
        String subtitle = this.subtitle;
        String referrer = this.referrer;
        float rate = this.rate;
        String mimeType = this.mimeType;
        String headers = this.headers;
        int flags = this.flags;
        AppConfigs.AdCompletionCallback.ItemObserver scope = owner.parentScope;
        AppConfigs parent = scope.callback.appConfigs;
        // Only the stream url varies with which: for which = 1 the second link's url is used,
        // while url, title and the other fields stay as captured when the dialog was built. The
        // id, season and cookie come from the movie, and the duration from the shared config.
        parent.request = PlaybackRequest.create(movie.getId(), null, name, category, url, ((StreamLink) links.get(which)).url, referrer, null, episode, title, type, server, quality, subtitle, null, language, movie.getSeason(), season, null, host, startPosition, endPosition, scope.callback.appConfigs.playbackDuration, movie.getCookie(), rate, mimeType, headers, flags);
        parent = scope.callback.appConfigs;
        ((EasyPlexMainPlayer) parent.activity).play(parent.request);
    }
}

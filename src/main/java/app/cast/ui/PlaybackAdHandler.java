/*
 * Static routes from a row to playback: openEasyPlexPlayer reorders its arguments into
 * launchPlayer's loose form, and castToDevice forwards to the row's cast helper.
 */
package app.cast.ui;

import com.google.android.gms.cast.framework.CastSession;

import media.AnimeModel;
import media.MediaItem2;

/** Plays or casts a chosen link for a continue-watching row (host: that row's adapter). */
public final class PlaybackAdHandler {

    public final EmbedPlayerHost host;

    public PlaybackAdHandler(EmbedPlayerHost host) {
        this.host = host;
    }

    public static void openEasyPlexPlayer(EmbedPlayerHost.ConfirmHandler handler, MediaItem2 media, int index,
                                          AnimeModel record, String url) {
        // The index is boxed into the b slot, where find skips it and takes the record from a.
        EmbedPlayerHost.ConfirmHandler.launchPlayer(handler, media, record, index, url);
    }

    public static void castToDevice(EmbedPlayerHost.ConfirmHandler handler, CastSession session, String url, MediaItem2 media) {
        EmbedPlayerHost.ConfirmHandler.startCast(handler, session, url, media);
    }
}

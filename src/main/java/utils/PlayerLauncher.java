/*
 * Sends a stream url to one external player app by package, passing the title and, when the
 * settings hold a user agent, a header pair with it. Each public method other than launch only
 * picks a title source and a package and then calls launch. The movie and episode variants differ
 * only in which model supplies the title and which player they target. When no activity in the
 * chosen package takes the intent, the same package's store page is opened instead.
 */
package utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.episodes.Episode3;
import config.AdConfigHolder;
import media.MediaItem2;
import series.Episode;

/** Opens a stream url in an installed external player (MX Player, VLC, Web Video Cast), or that player's store page when it is missing. */
public final class PlayerLauncher {

    /**
     * These package names are used twice: as the intent's target package and as the id in the
     * store fallback url.
     */
    public static final String MX_PLAYER = "com.mxtech.videoplayer.ad";
    public static final String VLC = "org.videolan.vlc";
    public static final String WEB_VIDEO_CAST = "com.instantbits.cast.webvideo";

    private PlayerLauncher() {
    }

    public static void openMovieInMxPlayer(Context context, String url, MediaItem2 movie, AdConfigHolder settings) {
        launch(context, url, movie.getTitle(), settings, MX_PLAYER);
    }

    public static void openEpisodeInMxPlayer(Context context, String url, Episode episode, AdConfigHolder settings) {
        launch(context, url, episode.getTitle(), settings, MX_PLAYER);
    }

    public static void playEpisode(Context context, String url, Episode episode, AdConfigHolder settings) {
        launch(context, url, episode.getTitle(), settings, VLC);
    }

    public static void playEpisodeExternally(Context context, String url, Episode episode, AdConfigHolder settings) {
        launch(context, url, episode.getTitle(), settings, VLC);
    }

    public static void playEpisodeItem(Context context, String url, Episode3 episode, AdConfigHolder settings) {
        launch(context, url, episode.getTitle(), settings, VLC);
    }

    public static void playEpisodeItemSource(Context context, String url, Episode3 episode, AdConfigHolder settings) {
        launch(context, url, episode.getTitle(), settings, MX_PLAYER);
    }

    public static void openInWebCast(Context context, String url, String title, AdConfigHolder settings) {
        launch(context, url, title, settings, WEB_VIDEO_CAST);
    }

    public static void launch(Context context, String url, String title, AdConfigHolder settings, String player) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        intent.setPackage(player);
        intent.putExtra("title", title);
        String userAgent = settings.getSettings().getUserAgent();
        if (userAgent != null && !userAgent.isEmpty()) {
            intent.putExtra("headers", new String[]{"User-Agent", userAgent});
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + player)));
        }
    }
}

/*
 * Starts a view intent for a stream URL aimed at one player package, and falls back to that
 * package's store page.
 */
package listener;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens a stream link in an installed player app, or that app's store page when it is missing. */
public final class ExternalPlayers {
    public static final String VLC = "org.videolan.vlc";
    public static final String MX_PLAYER = "com.mxtech.videoplayer.ad";
    public static final String WEB_VIDEO_CAST = "com.instantbits.cast.webvideo";

    private ExternalPlayers() {
    }

    public static void open(Context context, String packageName, String url, String title) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        // Pinning the package makes startActivity throw ActivityNotFoundException when that app is
        // missing, instead of showing a chooser.
        intent.setPackage(packageName);
        intent.putExtra("title", title);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The market: link opens the store listing; if no store app handles it, this second
            // call throws.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        }
    }
}

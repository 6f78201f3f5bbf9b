package util;

import android.content.Context;

import java.util.Locale;

import app.ads3.ViewUtils;

/** Small formatting helpers of the download rows. */
public final class Utils {

    private Utils() {
    }

    public static int dpToPx(Context context, int dp) {
        return ViewUtils.dpToPx(context, dp);
    }

    /** The type key a download state is stored under for a media type, e.g. "Anime" -> "anime". */
    public static String formatType(String mediaType) {
        return mediaType == null ? "" : mediaType.trim().toLowerCase(Locale.ROOT);
    }

    public static String formatSize(long bytes, boolean si) {
        return ViewUtils.formatSize(bytes, si);
    }
}

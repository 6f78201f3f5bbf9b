/*
 * Rewrites a host page URL into an embed-style URL, unless it already contains embed-.
 */
package app.sources;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Mp4UploadEmbedResolver {
    public static String toEmbedUrl(String url) {
        if (url.contains("embed-")) {
            return url;
        }

        // Captures everything after the first com/ up to an apostrophe or the end of the string;
        // without a match the URL comes back unchanged.
        Matcher matcher = Pattern.compile("com\\/([^']*)").matcher(url);
        if (matcher.find()) {
            String insideQuotes = matcher.group(1);
            String filename = insideQuotes.contains("/")
                    ? insideQuotes.substring(0, insideQuotes.lastIndexOf("/"))
                    : insideQuotes;
            url = android.support.v4.media.c_2.d("https://www.mp4upload.com/embed-", filename, ".html");
            url = Hosts.at("mp4upload", url);
        }
        return url;
    }
}

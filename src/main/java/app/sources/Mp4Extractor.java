package app.sources;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Mp4Extractor {
    /**
     * Returns the first quoted value after "file:" ending in "mp4", or null when there is none.
     */
    public static String extractMp4Url(String body) {
        Matcher matcher = Pattern.compile("file:\\s*\"((?:\\\\.|[^\"\\\\])*.mp4)\"", 8).matcher(body);
        return matcher.find() ? matcher.group(1) : null;
    }
}

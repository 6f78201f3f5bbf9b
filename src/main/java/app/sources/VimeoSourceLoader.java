/*
 * Builds a player config address from a fixed base, passed through Hosts.at, plus an id taken from
 * the given url. It then sends a GET whose reply is handled by VimeoConfigCallback with the
 * handler.
 */
package app.sources;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ui.listeners.CallbackHelpers;
import resolver.LinkDialogBuilder.ClickHandlerBase;
import com.androidnetworking.common.ANRequest;

public final class VimeoSourceLoader {
    public static void loadVimeoSources(ClickHandlerBase callback, String url) {
        String rawUrl = "https://player.vimeo.com/video/";
        rawUrl = Hosts.at("vimeo", rawUrl);
        // The whole url is used as the id when the pattern finds no com/.
        String id = url;
        // The video id is the path after the host, without its last segment
        Matcher matcher = Pattern.compile("com\\/([^']*)").matcher(url);
        if (matcher.find()) {
            id = matcher.group(1);
            // The last path segment is dropped: a path after com/ of 123/abc gives 123, and 1/2/3
            // gives 1/2.
            if (id.contains("/")) {
                id = id.substring(0, id.lastIndexOf("/"));
            }
        }

        String videoUrl = CallbackHelpers.appendAndGet(new StringBuilder(rawUrl), id, "/config");
        ANRequest.GetRequestBuilder request = new ANRequest.GetRequestBuilder<>(videoUrl);
        // Returns at once; the reply and any error reach the handler through VimeoConfigCallback.
        new ANRequest<>(request).getAsString(new VimeoConfigCallback(callback));
    }
}

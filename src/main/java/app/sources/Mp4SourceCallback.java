/*
 * Scans the response for an unquoted file: key whose double-quoted value ends in v, any one
 * character and mp4. The value is delivered as a single "Normal" link only when it is found;
 * otherwise, or on a request failure, onError runs.
 */
package app.sources;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import resolver.LinkDialogBuilder.ClickHandlerBase;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import links.StreamLink;

public final class Mp4SourceCallback implements StringRequestListener {
    public final ClickHandlerBase callback;

    public Mp4SourceCallback(ClickHandlerBase callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(String response) {
        ArrayList<StreamLink> list = new ArrayList<>();
        String url = null;

        // For file: "clip/v.mp4", group 1 is clip/v.mp4; backslash escapes inside the quotes are
        // allowed, and flag 8 is Pattern.MULTILINE, which this anchor-free pattern does not rely
        // on.
        Matcher matcher = Pattern.compile("file:\\s*\"((?:\\\\.|[^\"\\\\])*v.mp4)\"", 8)
                .matcher(response);
        if(matcher.find()) {
            url = matcher.group(1);
        }

        // The link is added only when the pattern matched.
        StreamLink streamLink = new StreamLink();
        streamLink.quality = "Normal";
        streamLink.url = url;
        if (url != null) {
            list.add(streamLink);
        }

        // An empty list here can only mean the pattern missed.
        if (list.isEmpty()) {
            callback.onError();
        } else {
            callback.onLinksLoaded(list, false);
        }
    }

    @Override
    public final void onError(ANError error) {
        callback.onError();
    }
}

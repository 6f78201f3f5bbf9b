/*
 * Scans the response for an unquoted file: key whose double-quoted value ends in v, any one
 * character and mp4. It passes that value on as a single "Normal" link, and request failures go to
 * onError.
 */
package app.sources;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import resolver.LinkDialogBuilder.ClickHandlerBase;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import links.StreamLink;

public final class FileMp4SourceCallback implements StringRequestListener {
    public final ClickHandlerBase callback;

    public FileMp4SourceCallback(ClickHandlerBase callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(String response) {
        ArrayList<StreamLink> list = new ArrayList<>();
        String url = null;

        // For file: "clip/v.mp4", group 1 is clip/v.mp4; because the dot before mp4 is unescaped,
        // vXmp4 would match as well.
        Matcher matcher = Pattern.compile("file:\\s*\"((?:\\\\.|[^\"\\\\])*v.mp4)\"", 8)
                .matcher(response);
        if(matcher.find()) {
            url = matcher.group(1);
        }

        // The link is added whether or not the pattern matched, so url may be null and the list is
        // never empty at the check below.
        StreamLink streamLink = new StreamLink();
        streamLink.quality = "Normal";
        streamLink.url = url;
        list.add(streamLink);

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

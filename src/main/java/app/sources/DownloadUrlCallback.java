/*
 * Reads a "downloadUrl" value out of the response text and hands it to the handler as one "Normal"
 * link. When no such value appears, or the request fails, it reports an error instead.
 */
package app.sources;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import resolver.LinkDialogBuilder.ClickHandlerBase;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import links.StreamLink;

public final class DownloadUrlCallback implements StringRequestListener {
    public final ClickHandlerBase callback;

    public DownloadUrlCallback(ClickHandlerBase callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(String response) {
        String url = null;
        // The lazy .*? stops at the first following quote, so downloadUrl":"a/b","x":1 gives a/b.
        Matcher matcher = Pattern.compile("downloadUrl\":\"(.*?)\"", 8).matcher(response);
        if(matcher.find()) {
            url = matcher.group(1);
        }
        ArrayList<StreamLink> streamLinks;
        // Only a successful match builds a list.
        if (url != null) {
            StreamLink streamLink = new StreamLink();
            streamLink.url = url;
            streamLink.quality = "Normal";
            streamLinks = new ArrayList<>();
            streamLinks.add(streamLink);
        } else {
            // A null list, not an empty one, is what the check below treats as the missed-match
            // case.
            streamLinks = null;
        }
        if (streamLinks != null) {
            callback.onLinksLoaded(streamLinks, false);
        } else {
            callback.onError();
        }

    }

    @Override
    public final void onError(ANError error) {
        callback.onError();
    }
}

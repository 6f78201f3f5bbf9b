/*
 * Looks for a single-quoted file:'...' value in the response and passes it, with the label
 * "Normal" and a fresh list, to b_2.C. That list is then delivered with the false flag. When there
 * is no match, or the request fails, onError is called.
 */
package app.sources;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import resolver.LinkDialogBuilder.ClickHandlerBase;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import links.StreamLink;

public final class SingleFileSourceCallback implements StringRequestListener {
    public final ClickHandlerBase callback;

    public SingleFileSourceCallback(ClickHandlerBase callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(String response) {
        String url = null;
        // For file:'abc', group 1 is abc; the leftmost match is taken, and the first quote that
        // lets the pattern close ends the value.
        Matcher matcher = Pattern.compile("file:'([^']*([^']*(?:[^\\\\']|\\\\\\\\|\\\\')*)+)'", 8).matcher(response);
        if (matcher.find()) {
            url = matcher.group(1);
        }
        if (url == null) {
            callback.onError();
        } else {
            // A new list per response, filled only through the b_2.C call.
            ArrayList<StreamLink> streamLinks = new ArrayList<StreamLink>();
            com.solretix.a.b_2.C(url, "Normal", streamLinks);
            callback.onLinksLoaded(streamLinks, false);
        }
    }

    @Override
    public final void onError(ANError error) {
        callback.onError();
    }
}

/*
 * Handles a text response by pulling the first JSON-style "file" string value out with a regex and
 * passing it on as one link labelled "Auto". Request failures go straight to the handler's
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

public final class AutoSourceCallback implements StringRequestListener {
    public final ClickHandlerBase callback;

    public AutoSourceCallback(ClickHandlerBase callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(String response) {
        ArrayList<StreamLink> list = new ArrayList<>();
        String url = null;

        // Group 1 takes the quoted value and allows backslash escapes, so file": "a\"b" yields
        // a\"b with the escape kept. Flag 8 is Pattern.MULTILINE, which only affects ^ and $, and
        // this pattern uses neither.
        Matcher matcher = Pattern.compile("file\":\\s*\"((?:\\\\.|[^\"\\\\])*)\"", 8).
                matcher(response);
        if(matcher.find()) {
            url = matcher.group(1);
        }

        // The link is built and added whether or not the regex matched, so url may still be null
        // here and the list holds one entry at the check below.
        StreamLink streamLink = new StreamLink();
        streamLink.quality = "Auto";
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

/*
 * Scans a text response for the first quoted file: value and hands it to the click handler as a
 * single link labelled "Normal". It reports an error when no value is found or when the request
 * fails.
 */
package app.sources;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import resolver.LinkDialogBuilder;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import links.StreamLink;

public final class SourceResponseListener implements StringRequestListener {

    public final LinkDialogBuilder.ClickHandlerBase callback;

    public SourceResponseListener(LinkDialogBuilder.ClickHandlerBase clickHandler) {
        callback = clickHandler;
    }

    @Override // listener.StringResponseListener
    public final void onResponse(String str) {
        String str2;
        ArrayList arrayList = new ArrayList<>();
        // The quoted value may contain backslash escapes, which stay as written, so file: "a\"b"
        // yields a\"b. Only the first match is used.
        Matcher matcher = Pattern.compile("file:\\s*\"((?:\\\\.|[^\"\\\\])*)\"", 8).matcher(str);
        if (matcher.find()) {
            str2 = (matcher.group(1));
        } else {
            str2 = null;
        }
        if (str2 != null) {
            StreamLink streamLink = new StreamLink();
            streamLink.label = "Normal";
            streamLink.url = (str2);
            arrayList.add(streamLink);
        }
        // The list holds at most one link, so it is empty exactly when no file value matched.
        if (arrayList.isEmpty()) {
            callback.onError();
        } else {
            callback.onLinksLoaded(arrayList, false);
        }
    }

    @Override // listener.StringResponseListener
    public final void onError(ANError error) {
        callback.onError();
    }

}

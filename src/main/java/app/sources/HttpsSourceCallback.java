/*
 * Pulls the "file" value out of a JSON-like response and turns its escaped slashes into plain
 * ones. It then passes "https:" and that value to f_2.c and delivers the result as one "Normal"
 * link. When there is no match, or the request fails, onError is called.
 */
package app.sources;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import resolver.LinkDialogBuilder.ClickHandlerBase;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import timber.log.Timber;
import links.StreamLink;

public final class HttpsSourceCallback implements StringRequestListener {
    public final ClickHandlerBase callback;

    public HttpsSourceCallback(ClickHandlerBase callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(String response) {
        ArrayList<StreamLink> list = new ArrayList<>();
        String url = null;

        // The "* accepts any extra quotes after the colon, and the final . needs at least one
        // character; "file":"a\/b" gives group 1 a\/b, which the replace below turns into a/b.
        Matcher matcher = Pattern.compile("\"file\":\"*\"((?:\\\\.|[^\"\\\\])*.)\"", 8).
                matcher(response);
        if(matcher.find()) {
            url = matcher.group(1);
        } else {
            // On no match the handler is told once, and the method returns before any link is
            // built.
            callback.onError();
            return;
        }

        // The file value has escaped slashes and no scheme
        url = android.support.v4.media.session.f_2.c("https:", url.replace("\\/", "/"));
        // Logs the value exactly as it is stored in the link.
        Timber.d("URL IS%s", url);

        // The single link is always added once the file value is found.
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

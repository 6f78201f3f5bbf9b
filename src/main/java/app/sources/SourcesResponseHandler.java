/*
 * Finds one https address after the word sources in the response and passes it, with "Normal" and
 * a new list, to b_2.C. The callback then receives that list.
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

public final class SourcesResponseHandler implements StringRequestListener {
    public final ClickHandlerBase callback;

    /**
     * Failed requests are only logged; the callback is not called.
     */
    @Override
    public final void onError(ANError error) {
        Object[] args = {error.getMessage()};

        Timber.d("Error : %s", args);
    }

    public SourcesResponseHandler(ClickHandlerBase callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(String str) {
        String sourceUrl;
        Matcher matcher = Pattern.compile(".*sources.*(https:.*)\".*", 8).matcher(str);
        if (matcher.find()) {
            sourceUrl = matcher.group(1);
        } else {
            sourceUrl = null;
        }

        if (sourceUrl != null) {
            Object[] args = new Object[0];
            Timber.d(sourceUrl, args);
            ArrayList<StreamLink> sources = new ArrayList<>();
            com.solretix.a.b_2.C(sourceUrl, "Normal", sources);
            this.callback.onSources(sources, false);
            return;
        }

        this.callback.onError();
    }
}

/*
 * Takes the first double-quoted src: value from a page body and passes it to the callback as one
 * link labeled Normal, with false. When no value is found or the request fails, onError is called
 * instead.
 */
package app.sources;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import resolver.LinkDialogBuilder;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import timber.log.Timber;
import links.StreamLink;

public final class SrcPatternHandler implements StringRequestListener {
    public final LinkDialogBuilder.SourcesCallback callback;

    public SrcPatternHandler(LinkDialogBuilder.SourcesCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(String body) {
        ArrayList arrayList = new ArrayList();
        Matcher matcher = Pattern.compile("src:\\s*\"((?:\\\\.|[^\"\\\\])*.)\"", 8).matcher(body);
        String group2 = matcher.find() ? matcher.group(1) : null;
        if (group2 != null) {
            Timber.d("URL IS :%s", group2);
            StreamLink streamLink = new StreamLink();
            streamLink.label = "Normal";
            streamLink.url = group2;
            arrayList.add(streamLink);
        }
        if (arrayList.isEmpty()) {
            callback.onError();
        } else {
            callback.onSources(arrayList, false);
        }
    }

    @Override
    public final void onError(ANError error) {
        callback.onError();
    }
}

/*
 * Reads an HTML page with Jsoup and takes the href of the first anchor with class popsok. That
 * href goes to the callback as a single link labeled Normal, with false. A page without such an
 * anchor, an empty href or a failed request all lead to onError.
 */
package app.sources;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import resolver.LinkDialogBuilder;
import com.androidnetworking.error.ANError;
import org.jsoup.nodes.Element;
import org.jsoup.Jsoup;
import org.jsoup.select.Elements;
import com.androidnetworking.interfaces.StringRequestListener;
import links.StreamLink;

public final class PopsokHandler implements StringRequestListener {
    public final LinkDialogBuilder.SourcesCallback callback;

    public PopsokHandler(LinkDialogBuilder.SourcesCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(String body) {
        ArrayList arrayList = new ArrayList();
        Matcher matcher = Pattern.compile("aria-label=\"Download file\"\n.+href=\"(.*)\"", 8).matcher(body);
        if (matcher.find()) {
            matcher.group(1);
        }
        Elements links = Jsoup.parse(body).select("a.popsok");
        Element first = links.isEmpty() ? null : (Element) links.get(0);
        // Jsoup's attr returns an empty string when the attribute is absent, so null here only
        // means that no anchor matched. The raw value is kept and is not resolved against the
        // page's base URL.
        String href = first != null ? first.attr("href") : null;
        if (href == null || href.isEmpty()) {
            callback.onError();
            return;
        }
        StreamLink streamLink = new StreamLink();
        streamLink.label = "Normal";
        streamLink.url = href;
        arrayList.add(streamLink);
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

/*
 * Parses an HTML response with Jsoup and turns each source tag's src attribute into a "Normal"
 * StreamLink. The callback gets the list, or onError when no link is found. A failed request
 * prints the error detail and also calls onError.
 */
package app.sources;

import java.util.ArrayList;

import resolver.LinkDialogBuilder.ClickHandlerBase;
import org.jsoup.nodes.Element;
import com.androidnetworking.error.ANError;
import org.jsoup.Jsoup;
import com.androidnetworking.interfaces.StringRequestListener;
import timber.log.Timber;
import links.StreamLink;
import org.jsoup.select.Elements;

public final class PlaylistResponseHandler implements StringRequestListener {

    public final ClickHandlerBase callback;

    @Override
    public final void onError(ANError error) {
        System.out.println(error.getErrorDetail());
        this.callback.onError();
    }

    public PlaylistResponseHandler(ClickHandlerBase callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(String str) {
        ArrayList<StreamLink> sources = new ArrayList<>();
        Element document = Jsoup.parse(str);
        // A plain text check on the serialized HTML skips the tag query when no source tag
        // appears.
        if (document.html().contains("<source")) {
            Elements elements = document.getElementsByTag("source");
            for (int i = 0; i < elements.size(); i++) {
                Element element = (Element) elements.get(i);
                // Source tags without src are skipped rather than added with an empty URL.
                if (element.hasAttr("src")) {
                    String src = element.attr("src");
                    Timber.d(android.support.v4.media.session.f_2.c("URL IS : ", src), new Object[0]);
                    StreamLink streamLink = new StreamLink();
                    streamLink.label = "Normal";
                    streamLink.url = src;
                    sources.add(streamLink);
                }
            }
        }

        // An empty list, whether from no tags or no src attributes, goes to onError.
        if (sources.isEmpty()) {
            this.callback.onError();
        } else {
            this.callback.onSources(sources, false);
        }
    }
}

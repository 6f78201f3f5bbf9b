/*
 * Fetches a page with a GET request, parses it with Jsoup and turns the src attribute of its first
 * <source> element into one "Normal" link. A failed request, a page without a source tag, or a
 * source element without src all end in the handler's onError.
 */
package app.sources;

import java.util.ArrayList;

import resolver.LinkDialogBuilder.ClickHandlerBase;
import org.jsoup.nodes.Element;
import com.androidnetworking.error.ANError;
import org.jsoup.Jsoup;
import com.androidnetworking.interfaces.StringRequestListener;
import links.StreamLink;
import com.androidnetworking.common.ANRequest;

public final class HtmlSourceLoader {
    /**
     * Returns at once; the outcome arrives later through the listener, and each listener path
     * calls the handler once.
     */
    public static void loadHtmlSources(final String url, final ClickHandlerBase callback) {
        ANRequest.GetRequestBuilder request = new ANRequest.GetRequestBuilder<>(url);
        new ANRequest<>(request).getAsString(new StringRequestListener() {
            @Override
            public final void onError(ANError error) {
                callback.onError();
            }

            @Override
            public final void onResponse(String response) {
                ArrayList<StreamLink> list = new ArrayList<StreamLink>();

                // Jsoup.parse returns a Document, which is a subclass of Element, so it can be
                // held in an Element variable.
                Element document = Jsoup.parse(response);
                // Only the first <source> tag of the page is used
                if (document.html().contains("<source")) {
                    // getElementsByTag returns elements in document order, so index 0 is the first
                    // source element in the page.
                    Element source = (Element) document.getElementsByTag("source").get(0);
                    // A source element without src leaves the list empty, and that becomes onError
                    // below.
                    if (source.hasAttr("src")) {
                        String videoUrl = source.attr("src");

                        StreamLink streamLink = new StreamLink();
                        streamLink.quality = "Normal";
                        streamLink.url = videoUrl;
                        list.add(streamLink);
                    }
                }
                if (list.isEmpty()) {
                    callback.onError();
                } else {
                    callback.onLinksLoaded(list, false);
                }
            }
        });
    }
}

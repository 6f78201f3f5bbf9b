/*
 * Static entry point for resolving a host URL into stream links. resolveUrl tests the URL against
 * a fixed series of substrings to pick a response handler, then issues a GET through ANRequest
 * whose string body goes to that handler. parseSources turns a JSON body with a sources array into
 * labeled links for a callback.
 */
package app.sources;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import resolver.LinkDialogBuilder;
import timber.log.Timber;
import links.StreamLink;
import com.androidnetworking.common.ANRequest;

public final class UrlResolver {
    /**
     * Static, so one value is shared by all callers; resolveUrl sets it to true at its start.
     */
    public static boolean requested = false;
    public static String lastUrl = null;

    public static void parseSources(String sources, final LinkDialogBuilder.SourcesCallback callback) {
        ArrayList arrayList = new ArrayList();
        try {
            // Malformed JSON, or a sources element without a file or label string, throws
            // JSONException. The catch below only prints the stack trace, so the callback then
            // receives neither onSources nor onError, even if some links were already collected.
            JSONObject jSONObject = new JSONObject(sources);
            if (jSONObject.has("sources")) {
                JSONArray jSONArray = jSONObject.getJSONArray("sources");
                for (int i10 = 0; i10 < jSONArray.length(); i10++) {
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i10);
                    Timber.d("URL %s", jSONObject2.getString("file"));
                    Timber.d("LABEL %s", jSONObject2.getString("label"));
                    String string = !jSONObject2.getString("file").startsWith("https")
                            ? "https:" + jSONObject2.getString("file") : jSONObject2.getString("file");
                    StreamLink streamLink = new StreamLink();
                    streamLink.label = jSONObject2.getString("label");
                    streamLink.url = string;
                    arrayList.add(streamLink);
                }
            }
            // A body with no sources key, or with an empty array, ends in onError.
            if (arrayList.isEmpty()) {
                callback.onError();
            } else {
                callback.onSources(arrayList, true);
            }
        } catch (JSONException e10) {
            e10.printStackTrace();
        }
    }

    public static void resolveUrl(final LinkDialogBuilder.ClickHandlerBase callback, final String url) {
        // Set before any branch runs and never reset in this class.
        requested = true;
        // The substring checks run in this order and the first hit wins, so a URL containing two
        // keys goes to the earlier handler. Each branch logs the URL at debug level and sends a
        // GET whose string response goes to the chosen handler.
        if (url.contains("disk.yandex")) {
            Timber.d(url, new Object[0]);
            new ANRequest(new ANRequest.GetRequestBuilder(url))
                    .getAsString(new VideoStreamsCallback(callback));
        } else {
            if (url.contains("streamfree")) {
                Timber.d(url, new Object[0]);
                new ANRequest(new ANRequest.GetRequestBuilder(url))
                        .getAsString(new StreamFreeHandler(url, callback));
                return;
            }
            if (url.contains("faselhd")) {
                Timber.d(url, new Object[0]);
                new ANRequest(new ANRequest.GetRequestBuilder(url))
                        .getAsString(new FaselHdHandler(callback));
                return;
            }
            // Either of these two substrings selects the same loader, which also receives the URL.
            if (url.contains("vps.putmovies.com") || url.contains("vps.art")) {
                Timber.d(url, new Object[0]);
                new ANRequest(new ANRequest.GetRequestBuilder(url))
                        .getAsString(new PutMoviesSourceLoader(url, callback));
                return;
            }
            if (url.contains("easyplayer")) {
                if (requested) {
                    Timber.d(url, new Object[0]);
                    new ANRequest(new ANRequest.GetRequestBuilder(url))
                            .getAsString(new EasyPlayerHandler(url, callback));
                    return;
                }
                Timber.d(url, new Object[0]);
                new ANRequest(new ANRequest.GetRequestBuilder(url))
                        .getAsString(new EasyPlayerAltHandler(callback));
                return;
            }
            if (url.contains("xkanga")) {
                Timber.d(url, new Object[0]);
                new ANRequest(new ANRequest.GetRequestBuilder(url))
                        .getAsString(new XkangaHandler(callback));
                return;
            }
            // Any URL matching none of the earlier keys and not containing "bostream" goes to
            // HostResponseHandler; only "bostream" URLs reach BostreamHandler below.
            if (!url.contains("bostream")) {
                Timber.d(url, new Object[0]);
                new ANRequest(new ANRequest.GetRequestBuilder(url))
                        .getAsString(new HostResponseHandler(url, callback));
                return;
            }
            Timber.d(url, new Object[0]);
            new ANRequest(new ANRequest.GetRequestBuilder(url))
                    .getAsString(new BostreamHandler(callback));
        }
    }
}

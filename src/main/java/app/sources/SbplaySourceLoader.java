/*
 * Extracts an id from the given url with a regex, builds an API address from it, passes that
 * address through Hosts.at and sends a POST. Each entry of the JSON reply's "data" array is passed
 * as a file and label pair to b_2.C. The resulting list goes through b_2.E to the handler. A url
 * without an id, a failed request, malformed JSON or a missing "data" key calls onError.
 */
package app.sources;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import resolver.LinkDialogBuilder.ClickHandlerBase;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import timber.log.Timber;
import links.StreamLink;
import com.androidnetworking.common.ANRequest;

public final class SbplaySourceLoader {
    public static void loadSbplaySources(String url, ClickHandlerBase callback) {
        String sbplaySourceId = null;
        // The id follows a "v" or "f" path segment or query parameter
        Matcher matcher = Pattern.compile("(v|f)(\\/|=)(.+)(\\/|&)?").matcher(url);
        // The first v or f followed by / or = wins, and the greedy .+ takes the rest of the url,
        // so the optional last group matches empty; for x/v/abc/, group 3 is abc/.
        if (matcher.find()) {
            // Every & and / in the captured tail is removed, not only a trailing one, so abc/
            // becomes abc.
            sbplaySourceId = matcher.group(3).replaceAll("&|/", "");
        }
        // Null only when no v or f followed by / or = appears in the url.
        if (sbplaySourceId == null) {
            callback.onError();
        } else {
            String sbplaySourceUrl = "https://sbplay.xyz/api/source/" + sbplaySourceId;
            sbplaySourceUrl = Hosts.at("sbplay", sbplaySourceUrl);
            // The POST is sent without any body parameters being added.
            ANRequest.PostRequestBuilder request = new ANRequest.PostRequestBuilder<>(sbplaySourceUrl);
            new ANRequest<>(request).getAsString(new StringRequestListener() {
                @Override
                public final void onError(ANError error) {
                    callback.onError();
                }

                @Override
                public final void onResponse(String response) {
                    ArrayList<StreamLink> streamLinkList = new ArrayList<>();

                    try {
                        JSONObject object = new JSONObject(response);
                        // An empty "data" array still yields a non-null empty list, which is
                        // delivered; only a missing key or a JSON error becomes onError.
                        if (object.has("data")) {
                            JSONArray jsonArray = object.getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object1 = jsonArray.getJSONObject(i);
                                Timber.d("URL is :" + object1.getString("file"));
                                // A missing "file" key throws at the log call above, and a missing
                                // "label" throws here, failing the whole reply.
                                com.solretix.a.b_2.C(object1.getString("file"), object1.getString("label"), streamLinkList);
                            }
                        } else {
                            streamLinkList = null;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        streamLinkList = null;
                    }

                    if (streamLinkList != null) {
                        // The true flag is passed whenever the "data" array was read.
                        callback.onLinksLoaded(com.solretix.a.b_2.E(streamLinkList), true);
                    } else {
                        callback.onError();
                    }
                }
            });
        }
    }
}

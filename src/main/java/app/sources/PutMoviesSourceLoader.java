/*
 * Chains two requests: after the first succeeds, a GET goes to the stored url. If that url
 * contains a fixed host string, the body goes to UrlResolver.parseSources. Otherwise the body is
 * read as JSON, and each entry of its "sources" array becomes a link whose quality is the entry's
 * "label". Any file value that does not start with https gets "https:" put in front. A request
 * failure, a parse error or an empty result calls the handler's onError.
 */
package app.sources;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import resolver.LinkDialogBuilder.ClickHandlerBase;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import timber.log.Timber;
import links.StreamLink;
import com.androidnetworking.common.ANRequest;

public final class PutMoviesSourceLoader implements StringRequestListener {
    public final String url;
    public final ClickHandlerBase callback;

    public PutMoviesSourceLoader(String url, ClickHandlerBase callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final void onResponse(String response) {
        Timber.d(url);
        ANRequest.GetRequestBuilder request = new ANRequest.GetRequestBuilder<>(url);
        new ANRequest<>(request).getAsString(new StringRequestListener() {

            @Override
            public final void onResponse(String response) {
                // This is a substring test on the whole url, so the host string appearing anywhere
                // in it, including the path or query, selects this branch.
                if (url.contains("vps.putmovies.com")) {
                    UrlResolver.parseSources(response, callback);
                } else {
                    // Local alias of the handler, used by every outcome of the JSON branch.
                    ClickHandlerBase callback1 = callback;
                    ArrayList<StreamLink> streamLinks = new ArrayList<>();

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("sources")) {
                            JSONArray array = jsonObject.getJSONArray("sources");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.getJSONObject(i);
                                // This local url shadows the outer field for the rest of the loop
                                // body, so the host check above is unaffected.
                                String url = object.getString("file");
                                if(!url.startsWith("https")) {
                                    url = "https:" + object.getString("file");
                                }

                                StreamLink link = new StreamLink();
                                // "label" is required as well; an entry without it throws, and the
                                // whole response then ends in onError.
                                link.quality = object.getString("label");
                                link.url = url;
                                streamLinks.add(link);
                            }
                        }

                        // A missing "sources" key and an empty array both leave the list empty and
                        // lead here to onError.
                        if (streamLinks.isEmpty()) {
                            callback1.onError();
                        } else {
                            // Invoked once after the loop with the complete list.
                            callback1.onLinksLoaded(streamLinks, true);
                        }

                    } catch (JSONException e) {
                        // Parse errors report an error to the callback, as a missing "sources" key does
                        // too.
                        e.printStackTrace();
                        callback1.onError();
                    }
                }
            }

            @Override
            public final void onError(ANError error) {
                // Failure of the second request.
                callback.onError();
            }
        });
    }

    @Override
    public final void onError(ANError error) {
        // A failure of the first request means the second is never sent.
        callback.onError();
    }
}

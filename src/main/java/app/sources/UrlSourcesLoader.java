/*
 * Chains two requests: after the first succeeds, a GET goes to the stored url and its body is
 * parsed as JSON. Each entry of its "sources" array becomes a link, with quality from "label" and
 * url from "file". onLinksLoaded is called inside the loop, once per entry, each time with the
 * same growing list and the true flag. Request failures call onError.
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

public final class UrlSourcesLoader implements StringRequestListener {
    public final String url;
    public final ClickHandlerBase callback;

    public UrlSourcesLoader(String url, ClickHandlerBase callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final void onResponse(String response) {
        Timber.d(url);
        ANRequest.GetRequestBuilder request = new ANRequest.GetRequestBuilder<>(url);
        new ANRequest<>(request).getAsString(new StringRequestListener() {

            @Override
            public final void onError(ANError error) {
                callback.onError();
            }

            @Override
            public final void onResponse(String response) {
                ClickHandlerBase clickHandlerBase = callback;
                ArrayList<StreamLink> streamLinks  = new ArrayList<>();

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Without a "sources" key, no handler method runs for this response.
                    if (jsonObject.has("sources")) {
                        JSONArray array = jsonObject.getJSONArray("sources");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            // Each getString throws on a missing key, so the logging alone can end
                            // the loop and skip the remaining entries.
                            Timber.d("URL %s", object.getString("file"));
                            Timber.d("LABEL %s", object.getString("label"));
                            StreamLink link = new StreamLink();
                            link.quality = object.getString("label");
                            link.url = object.getString("file");
                            streamLinks.add(link);

                            // Right after the add, the list is never empty here, so with three
                            // entries the handler receives the list three times, holding one, two
                            // and then three links.
                            if (streamLinks.isEmpty()) {
                                clickHandlerBase.onError();
                            } else {
                                clickHandlerBase.onLinksLoaded(streamLinks, true);
                            }
                        }
                    }

                } catch (JSONException e) {
                    // A JSONException is printed, and no handler method is called for the entries
                    // that were not reached.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public final void onError(ANError error) {
        callback.onError();
    }
}

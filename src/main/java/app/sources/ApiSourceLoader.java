/*
 * Resolves stream links for a page URL. It pulls a video id from the URL, fetches a JSON source
 * list for that id and reports the outcome to the click handler. Every path ends either in
 * onLinksLoaded with a non-empty list, or in onError. onError covers no id found, a failed
 * request, JSON without "data", a parse failure and an empty result.
 */
package app.sources;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import resolver.LinkDialogBuilder;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import links.StreamLink;
import com.androidnetworking.common.ANRequest;

public final class ApiSourceLoader {
    public static void loadSources(String url, LinkDialogBuilder.ClickHandlerBase callback) {
        // The video id follows "v/", "f/", "v=" or "f=" in the page URL
        Matcher matcher = Pattern.compile("(v|f)(\\/|=)(.+)(\\/|&)?").matcher(url);
        String id = null;
        if (matcher.find()) {
            // group(3) greedily takes the rest of the URL after the first match, so any "&" and
            // "/" inside it are stripped; for example, "f/xyz/" gives "xyz".
            id = (matcher.group(3)).replaceAll("&|/", "");
        }
        if (id != null) {
            String url2 = "https://iplhd.cyou/api/source/"+id;
            // The built URL goes through Hosts.at with a host key before the request is made.
            url2 = Hosts.at("iplhd", url2);
            ANRequest.GetRequestBuilder request = new ANRequest.GetRequestBuilder<>(url2);
            ANRequest manager = new ANRequest<>(request);
            manager.getAsString(new StringRequestListener() {
                @Override
                public final void onResponse(String response) {
                    ArrayList<StreamLink> links = new ArrayList<>();
                    try {
                        JSONObject object = new JSONObject(response);
                        // A response without "data" yields null rather than an empty list; both
                        // cases end in onError below.
                        if (object.has("data")) {
                            JSONArray array = object.getJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jSONObject = array.getJSONObject(i);
                                // Each entry needs "file" and "label" strings. A missing one
                                // throws JSONException, which discards every link gathered so far.
                                com.solretix.a.b_2.C(jSONObject.getString("file"), jSONObject.getString("label"), links);
                            }
                        } else links = null;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        links = null;
                    }

                    if (links == null || links.isEmpty()) {
                        callback.onError();
                    } else {
                        callback.onLinksLoaded(links, true);
                    }
                }

                @Override
                public final void onError(ANError error) {
                    callback.onError();
                }
            });
        } else {
            callback.onError();
        }
    }


}

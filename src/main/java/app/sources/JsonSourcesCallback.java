/*
 * Parses the response as a JSON object. For each entry of its "data" array, the entry's "file" and
 * "label" strings are passed with the shared list to b_2.C. The list is then passed through b_2.E
 * and delivered with the true flag. A missing "data" key, malformed JSON or a request failure
 * calls onError instead.
 */
package app.sources;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import resolver.LinkDialogBuilder.ClickHandlerBase;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import links.StreamLink;

public final class JsonSourcesCallback implements StringRequestListener {
    public final ClickHandlerBase callback;

    public JsonSourcesCallback(ClickHandlerBase callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(String response) {
        ArrayList<StreamLink> streamLinkList = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(response);
            if (object.has("data")) {
                JSONArray jsonArray = object.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object1 = jsonArray.getJSONObject(i);
                    // An entry missing "file" or "label" throws JSONException, which discards
                    // every entry already processed.
                    com.solretix.a.b_2.C(object1.getString("file"), object1.getString("label"), streamLinkList);
                }
            } else {
                // Null marks failure; an empty "data" array still leaves a non-null empty list,
                // which is delivered rather than reported as an error.
                streamLinkList = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            streamLinkList = null;
        }

        if (streamLinkList != null) {
            callback.onLinksLoaded(com.solretix.a.b_2.E(streamLinkList), true);
        } else {
            callback.onError();
        }
    }

    @Override
    public final void onError(ANError error) {
        callback.onError();
    }
}

/*
 * Parses the response as a JSON object and walks its "data" array. Each entry's "file" value is
 * logged, then passed with its "label" and the shared list to b_2.C. The list, passed through
 * b_2.E, goes to the handler with the true flag. A missing "data" key, malformed JSON or a request
 * failure calls onError.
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

public final class LoggedJsonSourcesCallback implements StringRequestListener {
    public final ClickHandlerBase callback;

    public LoggedJsonSourcesCallback(ClickHandlerBase callback) {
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
                    // A missing "file" key throws at this line, before anything is logged for that
                    // entry.
                    Timber.d("URLS : " + object1.getString("file"));
                    com.solretix.a.b_2.C(object1.getString("file"), object1.getString("label"), streamLinkList);
                }
            } else {
                // Null is the failure signal checked below, whereas an empty array gives an empty
                // but non-null list that is still delivered.
                streamLinkList = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Any JSON error in any entry drops the whole list, including the links built so far.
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

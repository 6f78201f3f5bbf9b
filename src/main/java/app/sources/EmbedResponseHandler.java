/*
 * Parses a JSON response whose video array lists link and server pairs and passes each pair, with
 * the list, to b_2.C. The callback then receives the result of b_2.E with true. A missing array or
 * malformed JSON calls onError instead.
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

public final class EmbedResponseHandler implements StringRequestListener {

    public final ClickHandlerBase callback;

    public EmbedResponseHandler(ClickHandlerBase callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(String str) {
        ArrayList<StreamLink> sources = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(str);
            // Without a video key the list is nulled, which routes to onError below.
            if (object.has("video")) {
                JSONArray video = object.getJSONArray("video");
                for (int i = 0; i < video.length(); i++) {
                    JSONObject entry = video.getJSONObject(i);
                    // getString throws when link or server is absent, and the catch then drops
                    // every entry gathered so far.
                    com.solretix.a.b_2.C(
                            entry.getString("link"),
                            entry.getString("server"), sources);
                }
            } else {
                sources = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            sources = null;
        }
        if (sources != null) {
            this.callback.onSources(com.solretix.a.b_2.E(sources), true);
        } else {
            this.callback.onError();
        }
    }

    @Override
    public final void onError(ANError error) {
        this.callback.onError();
    }
}

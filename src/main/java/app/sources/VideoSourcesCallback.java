/*
 * Reads the array at video.sources from the JSON response and hands each entry's "file" and
 * "label" strings, with a shared list, to b_2.C. The list, passed through b_2.E, goes to the
 * handler with the true flag. A missing level or key throws JSONException and ends in onError. A
 * request failure also ends in onError, after its detail is logged.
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

public final class VideoSourcesCallback implements StringRequestListener {
    public final ClickHandlerBase callback;

    public VideoSourcesCallback(ClickHandlerBase callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(String response) {
        Timber.d("onResponse");
        ArrayList<StreamLink> streamLinkList = new ArrayList<>();
        try {
            // getJSONObject and getJSONArray throw instead of returning null, so a reply lacking
            // video or sources goes to the catch.
            JSONArray array = (new JSONObject(response)).getJSONObject("video").
                    getJSONArray("sources");
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                com.solretix.a.b_2.C(object.getString("file"), object.getString("label"), streamLinkList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            streamLinkList = null;
        }

        // An empty sources array still delivers a non-null empty list.
        if (streamLinkList != null) {
            callback.onLinksLoaded(com.solretix.a.b_2.E(streamLinkList), true);
        } else {
            callback.onError();
        }
    }

    @Override
    public final void onError(ANError error) {
        Timber.d("onError%s", error.getErrorDetail());
        callback.onError();
    }
}

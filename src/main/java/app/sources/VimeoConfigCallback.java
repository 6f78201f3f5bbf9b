/*
 * Parses a Vimeo player config response as JSON and walks request.files. Each progressive entry's
 * url and quality, with "Normal" when quality is absent, goes to b_2.C together with one shared
 * list. The hls entry is read only when that list is still empty afterwards. Any JSONException
 * empties the list. The callback then gets onError for an empty list, or onLinksLoaded otherwise.
 */
package app.sources;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import links.StreamLink;
import resolver.LinkDialogBuilder.ClickHandlerBase;

/**
 * Reads a Vimeo player config: each request.files.progressive entry is a link labelled with its
 * quality; without those, the HLS link of the default CDN is offered as "Auto".
 */
public final class VimeoConfigCallback implements StringRequestListener {

    public final ClickHandlerBase callback;

    public VimeoConfigCallback(ClickHandlerBase callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        ArrayList<StreamLink> links = new ArrayList<>();
        try {
            JSONObject files = new JSONObject(response).getJSONObject("request").getJSONObject("files");
            JSONArray progressive = files.optJSONArray("progressive");
            // The null check sits in the loop condition, so a config without a progressive array
            // skips the loop and goes on to the hls fallback.
            for (int i = 0; progressive != null && i < progressive.length(); i++) {
                JSONObject entry = progressive.getJSONObject(i);
                com.solretix.a.b_2.C(entry.getString("url"), entry.optString("quality", "Normal"), links);
            }
            JSONObject hls = files.optJSONObject("hls");
            if (links.isEmpty() && hls != null) {
                JSONObject cdns = hls.getJSONObject("cdns");
                // When default_cdn is absent, the first key the cdns object iterates is used.
                com.solretix.a.b_2.C(cdns.getJSONObject(hls.optString("default_cdn", cdns.keys().next())).getString("url"),
                        "Auto", links);
            }
        } catch (JSONException e) {
            // Clearing drops anything gathered before the failure, so a partly read config ends in
            // onError instead of a partial list.
            links.clear();
        }
        if (links.isEmpty()) {
            callback.onError();
        } else {
            // The flag is true only for two or more links; one entry gives false.
            callback.onLinksLoaded(links, links.size() > 1);
        }
    }

    @Override
    public void onError(ANError error) {
        callback.onError();
    }
}

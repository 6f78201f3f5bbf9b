package app.sources;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

import links.StreamLink;
import resolver.LinkDialogBuilder;

/**
 * Answer of the yt1s convert request for a picked quality: its download link joins the links,
 * which go to the resolver callback; a failed or empty answer reports an error.
 */
public final class LinkResponseHandler {
    public final CharSequence[] quality;
    public final ArrayList<StreamLink> urls;
    public final LinkDialogBuilder.SourcesCallback callback;

    public LinkResponseHandler(CharSequence[] quality, ArrayList<StreamLink> urls, LinkDialogBuilder.SourcesCallback callback) {
        this.quality = quality;
        this.urls = urls;
        this.callback = callback;
    }

    public void onResponse(String response) {
        try {
            JsonObject json = JsonParser.parseString(response).getAsJsonObject();
            StreamLink link = new StreamLink();
            link.url = json.get("dlink").getAsString();
            link.quality = link.label = json.has("fquality") ? json.get("fquality").getAsString() : null;
            urls.add(link);
            callback.onSources(urls, false);
        } catch (RuntimeException e) {
            onError();
        }
    }

    public void onError() {
        callback.onError();
    }
}

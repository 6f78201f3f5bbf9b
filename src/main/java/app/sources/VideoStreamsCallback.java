/*
 * Cuts a JSON block that begins with {"ua": out of the response text and finds the rootResourceId
 * inside it. It then reads resources, that id, videoStreams and videos from the parsed block. Each
 * video's "url" and "dimension" go with a shared list to b_2.C. The list, passed through b_2.E,
 * reaches the handler with the true flag. A missing block, a JSON error or a request failure calls
 * onError.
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
import links.StreamLink;

public final class VideoStreamsCallback implements StringRequestListener {
    public final ClickHandlerBase callback;

    public VideoStreamsCallback(ClickHandlerBase callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(String response) {
        // Stays null unless the whole parse succeeds, since list is copied into it only after the
        // loop.
        ArrayList<StreamLink> streamLinkList = null;
        ArrayList<StreamLink> list = new ArrayList<>();

        // The lazy [\s\S]*? crosses line breaks and stops at the first 0}} after {"ua":, so the
        // block is found only if it ends with those characters.
        Matcher matcher = Pattern.compile("\\{\"ua\":[\\s\\S]*?0\\}\\}", 8).matcher(response);
        String streams = null;
        if(matcher.find()) {
            streams = matcher.group(0);
        }
        if (streams == null) {
            callback.onError();
            return;
        }
        // The id is searched inside the cut block, not the whole response, and the lazy .*? stops
        // at the next quote.
        matcher = Pattern.compile("rootResourceId\":\\s*\"(.*?)\"", 8).matcher(streams);
        String rootResource = null;
        if(matcher.find()) {
            rootResource = matcher.group(1);
        }

        try {
            JSONArray streamsList = new JSONObject(streams).getJSONObject("resources")
                    .getJSONObject(rootResource).getJSONObject("videoStreams").getJSONArray("videos");
            for (int i = 0; i < streamsList.length(); i++) {
                JSONObject object = streamsList.getJSONObject(i);
                com.solretix.a.b_2.C(object.getString("url"), object.getString("dimension"), list);
            }
            // Reached only if every video parsed, so a partly filled list is never delivered.
            streamLinkList = list;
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

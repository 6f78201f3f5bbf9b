/*
 * Turns a video page URL into stream links. A code is cut from the URL, and an API request built
 * from it is passed through Hosts.at. Each file and label pair in the JSON data array is handed,
 * with a list, to b_2.C, and the callback then gets the list with true. A URL without a code, a
 * failed request, a missing data key or malformed JSON all end in onError.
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

public final class VideoSourceLoader {

    public static void loadSources(String url, final LinkDialogBuilder.ClickHandlerBase callback) {
        final Matcher matcher = Pattern.compile("(v|f)(\\/|=)(.+)(\\/|&)?").matcher(url);
        String videoCode = null;
        if (matcher.find()) videoCode = matcher.group(3).replaceAll("&|/", "");

        if (videoCode != null) {
            String apiUrl = "https://kanavid.xyz/api/source/".concat(videoCode);
            apiUrl = Hosts.at("kanavid", apiUrl);
            ANRequest.GetRequestBuilder requestBuilder = new ANRequest.GetRequestBuilder<>(apiUrl);
            new ANRequest<>(requestBuilder).getAsString(new StringRequestListener() {
                @Override
                public final void onResponse(String str) {
                    ArrayList<StreamLink> sources = new ArrayList();
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        if (jsonObject.has("data")) {
                            JSONArray data = jsonObject.getJSONArray("data");
                            for (int count = 0; count < data.length(); count++) {
                                JSONObject entry = data.getJSONObject(count);
                                com.solretix.a.b_2.C(
                                        entry.getString("file"),
                                        entry.getString("label"),
                                        sources);
                            }
                        } else sources = null;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Any JSONException discards the entries already collected.
                        sources = null;
                    }

                    if (sources == null || sources.isEmpty()) callback.onError();
                    else callback.onSources(sources, true);
                }

                @Override
                public final void onError(ANError error) {
                    callback.onError();
                }
            });
        } else callback.onError();
    }

}

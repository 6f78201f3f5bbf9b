/*
 * Extracts stream links from a host page, choosing one of three parsers by substrings of the page
 * URL given at construction. One branch reads a url field and fetches it as JSON with a sources
 * array. Another reads a file field directly, and the fallback unpacks an eval script and searches
 * it for an m3u8 file. A failed first request goes to onError.
 */
package app.sources;

import android.os.Handler;
import android.os.Looper;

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
import com.androidnetworking.common.ANRequest;
import unpack.ScriptUnpacker;

public final class ScriptResponseHandler implements StringRequestListener {

    public final String url;
    public final ClickHandlerBase callback;

    public ScriptResponseHandler(String str, ClickHandlerBase callback) {
        this.url = str;
        this.callback = callback;
    }

    @Override
    public final void onError(ANError error) {
        this.callback.onError();
    }

    @Override
    public final void onResponse(String str) {
        ArrayList<StreamLink> sources;
        String pageUrl = url;

        // With the first marker, the quoted url field is taken from the page and combined with
        // "https:" through f_2.c to form the address of a second request.
        if (pageUrl.contains("dooosub")) {
            Matcher matcher = Pattern.compile("url:\\s*\"((?:\\\\.|[^\"\\\\])*)\"", 8).matcher(str);
            String sourcePath = matcher.find() ? matcher.group(1) : null;
            ANRequest.GetRequestBuilder requestBuilder = new ANRequest.GetRequestBuilder<>(
                    android.support.v4.media.session.f_2.c("https:", sourcePath));
            new ANRequest<>(requestBuilder).getAsString(new StringRequestListener() {
                @Override
                public final void onResponse(String str) {
                    ArrayList sources = new ArrayList();
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        if (jsonObject.has("sources")) {
                            JSONArray sourceArray = jsonObject.getJSONArray("sources");
                            for (int count = 0; count < sourceArray.length(); count++) {
                                JSONObject entry = sourceArray.getJSONObject(count);
                                com.solretix.a.b_2.C(
                                        entry.getString("file"),
                                        entry.getString("label"),
                                        sources);
                                // Each entry overwrites the shared SourceHolder.lastFileUrl, so
                                // after the loop it holds "https:" plus the last entry's file.
                                SourceHolder.lastFileUrl = "https:" + entry.getString("file");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Runs even after a JSONException: a b_2 built from the callback and 5 is
                    // posted to the main looper with a 1500 ms delay.
                    new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.b_2(ScriptResponseHandler.this.callback, 5), 1500);
                }

                @Override
                public final void onError(ANError error) {
                    ScriptResponseHandler.this.callback.onError();
                }
            });
        } else if (pageUrl.contains("vupload")) {
            sources = new ArrayList<>();
            // Takes the first quoted value after a "file": key, allowing escaped characters inside
            // the quotes.
            Matcher fileMatcher = Pattern.compile("\"file\":\"*\"((?:\\\\.|[^\"\\\\])*.)\"", 8).matcher(str);
            String fileUrl = fileMatcher.find() ? fileMatcher.group(1) : null;
            StreamLink streamLink = new StreamLink();
            streamLink.label = "Normal";
            streamLink.url = fileUrl;
            if (fileUrl != null) {
                sources.add(streamLink);
            }

            // A missing file value leaves the list empty, which goes to onError.
            if (sources.isEmpty()) {
                this.callback.onError();
            } else {
                this.callback.onSources(sources, false);
            }
        } else {
            String playlistUrl = null;
            sources = null;
            // Captures from the first eval to the end of that line. With no match, null is passed
            // to the unpacker.
            Matcher evalMatcher = Pattern.compile("eval(.*)", 8).matcher(str);
            String match = evalMatcher.find() ? evalMatcher.group(0) : null;
            ScriptUnpacker unpacker = new ScriptUnpacker(match);
            // The unpacked text is searched for a double-quoted file value ending in m3u8 only
            // when the unpacker recognizes the script.
            if (unpacker.detect()) {
                Matcher playlistMatcher = Pattern.compile("file:\\s*\"((?:\\\\.|[^\"\\\\])*.m3u8)\"", 8).matcher(unpacker.unpack());
                if (playlistMatcher.find()) {
                    playlistUrl = playlistMatcher.group(1);
                }
                sources = null;
                // Null or empty URLs leave sources null, and an empty result from b_2.C is also
                // turned into null. Every failure therefore reaches the single onError check
                // below.
                if (!(playlistUrl == null || playlistUrl.length() <= 0)) {
                    ArrayList found = new ArrayList();
                    com.solretix.a.b_2.C(playlistUrl, "Normal", found);
                    sources = (found == null || found.isEmpty()) ? null : found;
                }
            }

            if (sources == null || sources.isEmpty()) {
                this.callback.onError();
            } else {
                this.callback.onSources(sources, false);
            }
        }
    }

}

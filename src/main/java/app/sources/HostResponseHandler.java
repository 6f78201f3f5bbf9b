/*
 * Turns a fetched host page into at most one stream link labeled Normal, choosing the pattern from
 * substrings of the page URL given at construction. The checks run in a fixed order and the first
 * hit wins. One key uses a quoted file value ending in m3u8, three keys use Mp4Extractor, another
 * key takes any unquoted run ending in m3u8, and every other URL uses the same file m3u8 pattern
 * as the first key. Each branch calls onSources with a one-element list and false, or onError when
 * its pattern finds nothing.
 */
package app.sources;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import resolver.LinkDialogBuilder;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import links.StreamLink;

public final class HostResponseHandler implements StringRequestListener {
    /**
     * Used only to pick the extraction branch; substrings may match anywhere in the URL, and case
     * matters.
     */
    public final String url;
    public final LinkDialogBuilder.SourcesCallback callback;

    public HostResponseHandler(
            String url,
            LinkDialogBuilder.SourcesCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final void onResponse(String body) {
        LinkDialogBuilder.SourcesCallback ui = this.callback;
        // Checked before every other key, so a URL containing this key and any other key is
        // handled by the file m3u8 pattern at the end of the method.
        if (!this.url.contains("vidshar")) {
            if (this.url.contains("vadbom")) {
                ArrayList arrayList = new ArrayList();
                // May be null when no quoted file: "...mp4" value is found; only a found URL is
                // added and passed on.
                String extractMp4Url = Mp4Extractor.extractMp4Url(body);
                StreamLink streamLink = new StreamLink();
                streamLink.label = "Normal";
                streamLink.url = extractMp4Url;
                if (extractMp4Url != null) {
                    arrayList.add(streamLink);
                }
                if (arrayList.isEmpty()) {
                    ui.onError();
                    return;
                } else {
                    ui.onSources(arrayList, false);
                    return;
                }
            }
            // Checked after the first mp4 key but before the other two, so a URL containing this
            // key and one of those two uses the bare m3u8 pattern below.
            if (!this.url.contains("voe")) {
                if (this.url.contains("vidbam")) {
                    ArrayList arrayList2 = new ArrayList();
                    String extractMp4Url2 = Mp4Extractor.extractMp4Url(body);
                    StreamLink streamLink2 = new StreamLink();
                    streamLink2.label = "Normal";
                    streamLink2.url = extractMp4Url2;
                    if (extractMp4Url2 != null) {
                        arrayList2.add(streamLink2);
                    }
                    if (arrayList2.isEmpty()) {
                        ui.onError();
                        return;
                    } else {
                        ui.onSources(arrayList2, false);
                        return;
                    }
                }
                if (this.url.contains("anavidz")) {
                    ArrayList arrayList3 = new ArrayList();
                    String extractMp4Url3 = Mp4Extractor.extractMp4Url(body);
                    StreamLink streamLink3 = new StreamLink();
                    streamLink3.label = "Normal";
                    streamLink3.url = extractMp4Url3;
                    if (extractMp4Url3 != null) {
                        arrayList3.add(streamLink3);
                    }
                    if (arrayList3.isEmpty()) {
                        ui.onError();
                        return;
                    } else {
                        ui.onSources(arrayList3, false);
                        return;
                    }
                }
                ArrayList arrayList4 = new ArrayList();
                Matcher matcher = Pattern.compile("file:\\s*\"((?:\\\\.|[^\"\\\\])*.m3u8)\"", 8).matcher(body);
                String group = matcher.find() ? matcher.group(1) : null;
                StreamLink streamLink4 = new StreamLink();
                streamLink4.label = "Normal";
                streamLink4.url = group;
                if (group != null) {
                    arrayList4.add(streamLink4);
                }
                if (arrayList4.isEmpty()) {
                    ui.onError();
                    return;
                } else {
                    ui.onSources(arrayList4, false);
                    return;
                }
            }
            ArrayList arrayList5 = new ArrayList();
            Matcher matcher2 = Pattern.compile("(?:[^\\\\\"]|\\\\\\\\|\\\\\")*.m3u8", 8).matcher(body);
            String group2 = matcher2.find() ? matcher2.group(0) : null;
            StreamLink streamLink5 = new StreamLink();
            streamLink5.label = "Normal";
            streamLink5.url = group2;
            if (group2 != null) {
                arrayList5.add(streamLink5);
            }
            if (arrayList5.isEmpty()) {
                ui.onError();
                return;
            } else {
                ui.onSources(arrayList5, false);
                return;
            }
        }
        // Only URLs containing the first key reach this point; the match needs file: followed by a
        // double-quoted value ending in m3u8.
        ArrayList arrayList6 = new ArrayList();
        Matcher matcher3 = Pattern.compile("file:\\s*\"((?:\\\\.|[^\"\\\\])*.m3u8)\"", 8).matcher(body);
        String group3 = matcher3.find() ? matcher3.group(1) : null;
        StreamLink streamLink6 = new StreamLink();
        streamLink6.label = "Normal";
        streamLink6.url = group3;
        if (group3 != null) {
            arrayList6.add(streamLink6);
        }
        if (arrayList6.isEmpty()) {
            ui.onError();
        } else {
            ui.onSources(arrayList6, false);
        }
    }

    @Override
    public final void onError(ANError error) {
        this.callback.onError();
    }
}

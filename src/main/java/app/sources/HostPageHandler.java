package app.sources;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.unpack.EvalUnpacker;
import links.StreamLink;
import resolver.LinkDialogBuilder;

/**
 * Reads a host page for UrlResolver: a JSON reply with "sources" goes to UrlResolver.parseSources;
 * otherwise the page (unpacked first when it is a packed eval script) is searched for a quoted
 * file:/src: link or a &lt;source src&gt; tag, offered as one "Normal" link.
 */
public class HostPageHandler implements StringRequestListener {

    private static final Pattern FILE = Pattern.compile("(?:file|src)\"?\\s*:\\s*[\"']((?:\\\\.|[^\"'\\\\])+)[\"']");
    private static final Pattern SOURCE_TAG = Pattern.compile("<source[^>]*\\ssrc=[\"']([^\"']+)[\"']");

    public final String url;
    public final LinkDialogBuilder.SourcesCallback callback;

    public HostPageHandler(String url, LinkDialogBuilder.SourcesCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void onResponse(String body) {
        if (body.trim().startsWith("{") && body.contains("\"sources\"")) {
            UrlResolver.parseSources(body, callback);
            return;
        }
        Matcher eval = Pattern.compile("eval\\(function\\(p,a,c,k,e,.*", Pattern.DOTALL).matcher(body);
        String page = body;
        if (eval.find()) {
            String unpacked = new EvalUnpacker(eval.group()).unpack();
            if (unpacked != null) {
                page = unpacked;
            }
        }
        Matcher file = FILE.matcher(page);
        Matcher tag = SOURCE_TAG.matcher(page);
        String link = file.find() ? file.group(1).replace("\\/", "/") : tag.find() ? tag.group(1) : null;
        if (link == null) {
            callback.onError();
            return;
        }
        StreamLink streamLink = new StreamLink();
        streamLink.label = "Normal";
        streamLink.url = link.startsWith("//") ? "https:" + link : link;
        ArrayList<StreamLink> links = new ArrayList<>();
        links.add(streamLink);
        callback.onSources(links, false);
    }

    @Override
    public void onError(ANError error) {
        callback.onError();
    }
}

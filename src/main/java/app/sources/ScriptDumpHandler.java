/*
 * Joins the contents of every script tag typed text/javascript in a fetched page, finds the first
 * eval line in that text and writes it to the debug log. A successful response never calls the
 * callback; only a failed request reaches onError.
 */
package app.sources;

import java.util.AbstractCollection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import resolver.LinkDialogBuilder;
import com.androidnetworking.error.ANError;
import org.jsoup.nodes.Element;
import org.jsoup.Jsoup;
import com.androidnetworking.interfaces.StringRequestListener;
import timber.log.Timber;
import app.textutil.StringBuilders;

public final class ScriptDumpHandler implements StringRequestListener {
    public final LinkDialogBuilder.SourcesCallback callback;

    public ScriptDumpHandler(LinkDialogBuilder.SourcesCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(String body) {
        Element document = Jsoup.parse(body);
        document.select("script:containsData(new RegExp)");
        AbstractCollection scripts = document.select("script[type=text/javascript]");
        // The borrowed builder must go back through StringBuilders.release, which also returns the
        // joined text.
        StringBuilder builder = StringBuilders.borrow();
        for (Element script : (AbstractCollection<Element>) scripts) {
            // A newline goes in only once the builder has content, so scripts a and b give a,
            // newline, b, with nothing before the first script.
            if (builder.length() != 0) {
                builder.append("\n");
            }
            builder.append(script.data());
        }
        String scriptText = StringBuilders.release(builder);
        Matcher matcher = Pattern.compile("eval(.*)", 8).matcher(scriptText);
        String group = matcher.find() ? matcher.group(0) : null;
        Timber.d("eval is : %s", group);
    }

    @Override
    public final void onError(ANError error) {
        callback.onError();
    }
}

/*
 * Handles a fetched page in four steps: take the first text from eval to the end of its line,
 * unpack it with EvalUnpacker, and search the unpacked script for a single-quoted src value ending
 * in dll. A found, non-empty value is passed with the label Normal and a fresh list to b_2.C. A
 * non-empty list afterward goes to onSources with false. No eval text, no detection, no match, an
 * empty list or a failed request all end in onError.
 */
package app.sources;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import resolver.LinkDialogBuilder;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import app.unpack.EvalUnpacker;

public final class EvalSrcDllHandler implements StringRequestListener {
    public final LinkDialogBuilder.SourcesCallback callback;

    public EvalSrcDllHandler(LinkDialogBuilder.SourcesCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(String body) {
        // Flag 8 is Pattern.MULTILINE, which does not let the dot cross line breaks, so group 0
        // runs from eval only to the end of that line.
        Matcher matcher = Pattern.compile("eval(.*)", 8).matcher(body);
        EvalUnpacker unpacker = new EvalUnpacker(matcher.find() ? matcher.group(0) : null);
        ArrayList arrayList = null;
        if (unpacker.detect()) {
            Matcher srcMatcher = Pattern.compile("src:\\s*'((?:\\\\.|[^\"\\\\])*.dll)'", 8).matcher(unpacker.unpack());
            String group2 = srcMatcher.find() ? srcMatcher.group(1) : null;
            if (group2 != null && group2.length() > 0) {
                arrayList = new ArrayList();
                com.solretix.a.b_2.C(group2, "Normal", arrayList);
            }
        }
        if (arrayList == null || arrayList.isEmpty()) {
            callback.onError();
        } else {
            callback.onSources(arrayList, false);
        }
    }

    @Override
    public final void onError(ANError error) {
        callback.onError();
    }
}

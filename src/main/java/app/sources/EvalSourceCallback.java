/*
 * Finds a packed eval script in a page and unpacks it with JsUnpacker. It then searches the
 * unpacked code for an https value after "file" that ends in 3 followed by a quote. If the script
 * is detected, the result goes to the handler as one "Normal" link; otherwise, or on a request
 * failure, onError is called.
 */
package app.sources;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import resolver.LinkDialogBuilder.ClickHandlerBase;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import links.StreamLink;
import utils.JsUnpacker;

public final class EvalSourceCallback implements StringRequestListener {
    public final ClickHandlerBase callback;

    public EvalSourceCallback(ClickHandlerBase callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(String response) {
        ArrayList<StreamLink> list = new ArrayList<>();
        String evalStr;
        String url = null;

        // The player setup is hidden in a packed eval() script
        Matcher matcher = Pattern.compile("eval(.*)", 8).matcher(response);
        // Group 0 keeps eval and the rest of its line, since . does not cross line breaks; with no
        // match, evalStr stays null and that null is what the JsUnpacker constructor receives.
        evalStr = matcher.find() ? matcher.group(0) : null;
        JsUnpacker packed = new JsUnpacker(evalStr);
        // When detect() rejects the script, no link is added, the list stays empty and onError
        // runs below.
        if (packed.detect()) {
            String unpacked = packed.unpack();
            // The greedy .* parts make group 1 run from an https: after file up to a 3 that is
            // directly followed by a quote; file:"https:ab3" gives https:ab3.
            matcher = Pattern.compile(".*file.*(https:.*3)\".*", 8).matcher(unpacked);
            if(matcher.find()) {
                url = matcher.group(1);
            }

            // Inside this branch the link is added even when the second regex missed, so url can
            // be null.
            StreamLink streamLink = new StreamLink();
            streamLink.quality = "Normal";
            streamLink.url = url;
            list.add(streamLink);
        }

        if (list.isEmpty()) {
            callback.onError();
        } else {
            callback.onLinksLoaded(list, false);
        }
    }

    @Override
    public final void onError(ANError error) {
        callback.onError();
    }
}

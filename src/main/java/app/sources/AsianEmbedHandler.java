/*
 * Resolves a stream in two requests. The first response is page HTML, from which the path after
 * the embed host in a data-video attribute is taken and turned into a second GET sent with a
 * desktop browser user agent. The second response is scanned for a single-quoted file value ending
 * in m3u8. The callback then receives one "Normal" link or an error, and a failure of either
 * request also ends in onError.
 */
package app.sources;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import resolver.LinkDialogBuilder.ClickHandlerBase;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import timber.log.Timber;
import links.StreamLink;
import com.androidnetworking.common.ANRequest;

public final class AsianEmbedHandler implements StringRequestListener {
    public final ClickHandlerBase callback;

    public AsianEmbedHandler(ClickHandlerBase callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(String str) {
        String embedPath;
        // Group 1 is a lazy capture up to the first closing quote, and find runs once, so only the
        // first data-video attribute on the page is used.
        Matcher matcher = Pattern.compile("data-video=\"https://asianembed.io/(.*?)\"", 8).matcher(str);

        if (matcher.find()) {
            embedPath = matcher.group(1);
        } else {
            embedPath = null;
        }

        ANRequest.GetRequestBuilder requestBuilder = new ANRequest.GetRequestBuilder<>(Hosts.at("asianembed",
                android.support.v4.media.session.f_2.c("https://asianembed.io/", embedPath)));
        requestBuilder.setUserAgent("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36");
        new ANRequest<>(requestBuilder).getAsString(new StringRequestListener() {
            @Override
            public final void onResponse(String str) {
                ArrayList sources = new ArrayList();
                Matcher matcher = Pattern.compile("file:\\s*'((?:\\\\.|[^\"\\\\])*.m3u8)'", 8).matcher(str);

                String playlistUrl = null;

                if (matcher.find()) {
                    playlistUrl = matcher.group(1);
                }

                Timber.d(playlistUrl, new Object[0]);
                StreamLink streamLink = new StreamLink();
                streamLink.label = "Normal";
                streamLink.url = playlistUrl;
                // The link is added only when a URL was found, so an empty list at the next check
                // means there was no match.
                if (playlistUrl != null) {
                    sources.add(streamLink);
                }

                if (sources.isEmpty()) {
                    AsianEmbedHandler.this.callback.onError();
                } else {
                    AsianEmbedHandler.this.callback.onSources(sources, false);
                }
            }

            @Override
            public final void onError(ANError error) {
                AsianEmbedHandler.this.callback.onError();
            }
        });
    }

    @Override
    public final void onError(ANError error) {
        this.callback.onError();
    }
}

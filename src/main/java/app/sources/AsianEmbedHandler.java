package app.sources;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import dialog.LinkDialogBuilder.ClickHandlerBase;
import errors.RequestError;
import listeners.StringResponseListener;
import timber.log.Timber;
import links.StreamLink;
import net.HttpRequest;

public final class AsianEmbedHandler implements StringResponseListener {
    public final ClickHandlerBase callback;

    public AsianEmbedHandler(ClickHandlerBase callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(String str) {
        String embedPath;
        // Flag 8 is Pattern.MULTILINE. The lazy group stops at the first closing quote, giving the
        // path of the first embed link.
        Matcher matcher = Pattern.compile("data-video=\"https://asianembed.io/(.*?)\"", 8).matcher(str);

        if (matcher.find()) {
            embedPath = matcher.group(1);
        } else {
            embedPath = null;
        }

        HttpRequest.PageRequestBuilder requestBuilder = new HttpRequest.PageRequestBuilder<>(
                android.support.v4.media.session.f_2.c("https://asianembed.io/", embedPath));
        // Fixed desktop browser user agent, sent only on this second request.
        requestBuilder.userAgent = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36";
        new HttpRequest<>(requestBuilder).send(new StringResponseListener() {
            @Override
            public final void onResponse(String str) {
                ArrayList sources = new ArrayList();
                // Expects a single-quoted value ending in m3u8 after "file:"; the character class
                // excludes double quotes and backslashes.
                Matcher matcher = Pattern.compile("file:\\s*'((?:\\\\.|[^\"\\\\])*.m3u8)'", 8).matcher(str);

                String playlistUrl = null;

                if (matcher.find()) {
                    playlistUrl = matcher.group(1);
                }

                Timber.logger.debug(playlistUrl, new Object[0]);
                StreamLink streamLink = new StreamLink();
                streamLink.label = "Normal";
                streamLink.url = playlistUrl;
                sources.add(streamLink);

                if (sources.isEmpty()) {
                    AsianEmbedHandler.this.callback.onError();
                } else {
                    AsianEmbedHandler.this.callback.onSources(sources, false);
                }
            }

            @Override
            public final void onFailure(RequestError error) {
                // A failure of either request reports onError.
                AsianEmbedHandler.this.callback.onError();
            }
        });
    }

    @Override
    public final void onFailure(RequestError error) {
        this.callback.onError();
    }
}

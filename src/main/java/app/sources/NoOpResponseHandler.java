/*
 * Request listener that reports network failures to the callback but ignores successful bodies, so
 * a successful request ends without onSources or onError being called.
 */
package app.sources;

import resolver.LinkDialogBuilder;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

public final class NoOpResponseHandler implements StringRequestListener {
    public final LinkDialogBuilder.SourcesCallback callback;

    public NoOpResponseHandler(LinkDialogBuilder.SourcesCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(String body) {
        // empty
    }

    @Override
    public final void onError(ANError error) {
        callback.onError();
    }
}

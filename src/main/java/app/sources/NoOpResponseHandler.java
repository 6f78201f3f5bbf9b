package app.sources;

import resolver.LinkDialogBuilder;
import app.errors.RequestError;
import app.listeners.StringResponseListener;

/**
 * Reports only request failures; a successful response triggers no callback at all.
 */
public final class NoOpResponseHandler implements StringResponseListener {
    public final LinkDialogBuilder.SourcesCallback callback;

    public NoOpResponseHandler(LinkDialogBuilder.SourcesCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(String body) {
        // empty
    }

    @Override
    public final void onError(RequestError error) {
        callback.onError();
    }
}

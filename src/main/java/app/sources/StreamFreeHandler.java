package app.sources;

import resolver.LinkDialogBuilder;

/** Reads the page of url (see HostPageHandler). */
public final class StreamFreeHandler extends HostPageHandler {

    public StreamFreeHandler(String url, LinkDialogBuilder.SourcesCallback callback) {
        super(url, callback);
    }
}

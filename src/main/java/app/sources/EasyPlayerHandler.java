package app.sources;

import resolver.LinkDialogBuilder;

/** Reads the page of url (see HostPageHandler). */
public final class EasyPlayerHandler extends HostPageHandler {

    public EasyPlayerHandler(String url, LinkDialogBuilder.SourcesCallback callback) {
        super(url, callback);
    }
}

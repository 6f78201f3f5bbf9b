package app.sources;

import resolver.LinkDialogBuilder;

/** Reads the page of url (see HostPageHandler). */
public final class PutMoviesHandler extends HostPageHandler {

    public PutMoviesHandler(String url, LinkDialogBuilder.SourcesCallback callback) {
        super(url, callback);
    }
}

package app.sources;

import resolver.LinkDialogBuilder;

/** Reads a Xkanga page (see HostPageHandler). */
public final class XkangaHandler extends HostPageHandler {

    public XkangaHandler(LinkDialogBuilder.SourcesCallback callback) {
        super(null, callback);
    }
}

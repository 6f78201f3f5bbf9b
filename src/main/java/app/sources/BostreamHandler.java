package app.sources;

import resolver.LinkDialogBuilder;

/** Reads a Bostream page (see HostPageHandler). */
public final class BostreamHandler extends HostPageHandler {

    public BostreamHandler(LinkDialogBuilder.SourcesCallback callback) {
        super(null, callback);
    }
}

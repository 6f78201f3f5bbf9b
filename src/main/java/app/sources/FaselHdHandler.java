package app.sources;

import resolver.LinkDialogBuilder;

/** Reads a FaselHd page (see HostPageHandler). */
public final class FaselHdHandler extends HostPageHandler {

    public FaselHdHandler(LinkDialogBuilder.SourcesCallback callback) {
        super(null, callback);
    }
}

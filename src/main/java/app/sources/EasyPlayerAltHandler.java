package app.sources;

import resolver.LinkDialogBuilder;

/** Reads a EasyPlayerAlt page (see HostPageHandler). */
public final class EasyPlayerAltHandler extends HostPageHandler {

    public EasyPlayerAltHandler(LinkDialogBuilder.SourcesCallback callback) {
        super(null, callback);
    }
}

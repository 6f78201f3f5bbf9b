package app.sources;

import resolver.LinkDialogBuilder;

/** Reads the page of url; UrlResolver sends every host it has no other handler for here (see HostPageHandler). */
public final class AdsHost extends HostPageHandler {

    public AdsHost(String url, LinkDialogBuilder.SourcesCallback callback) {
        super(url, callback);
    }
}

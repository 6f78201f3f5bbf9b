package app.sources;

import resolver.LinkDialogBuilder;

/** Reads a YandexDisk page (see HostPageHandler). */
public final class YandexDiskHandler extends HostPageHandler {

    public YandexDiskHandler(LinkDialogBuilder.SourcesCallback callback) {
        super(null, callback);
    }
}

package app.downloads;

import downloads.DownloadListener;
import info.InfoListener;

/** Listener of the download engine: events, lookups, and the moment no download runs any more. */
public interface DownloadEngineListener extends DownloadListener, InfoListener {

    default void onIdle() {
    }
}

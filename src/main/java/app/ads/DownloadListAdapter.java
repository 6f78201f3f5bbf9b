package app.ads;

import android.content.Context;

import config.AdConfigHolder;

/**
 * Download rows of a title's links dialog, as ActionClickListener8 (kinds 3 and 4) and ClickRouter
 * (kind 2) reach them: the handlers open a link through the adapter's context and settings.
 */
public class DownloadListAdapter {
    public Context context;
    public AdConfigHolder settings;

    /** Row kinds of the list. */
    public static final class DownloadConstants {
        public static final int VIEW_TYPE = 0;
    }

    /** A download row (its popup menu is ClickRouter kind 2). */
    public class DownloadHolder {
        public final DownloadListAdapter outer = DownloadListAdapter.this;
    }

    /** Handler of a row's link dialog. */
    public class DownloadHandler {
        public final DownloadListAdapter outer = DownloadListAdapter.this;

        /** Handler of the row's resolved sources. */
        public class DownloadSourceHandler {
            public final DownloadHandler outer = DownloadHandler.this;
        }
    }
}

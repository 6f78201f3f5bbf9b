package app.documents;

import android.net.Uri;

/** Minimal DocumentFile analogue supporting both content Uris and file paths. */
public abstract class DocumentFile {
    /**
     * The content-backed implementations give null here, and 0 for length and times, when a query
     * fails.
     */
    public abstract String getDisplayName();

    public abstract boolean isFile();

    public abstract boolean isDirectory();

    public abstract long length();

    public abstract long lastModified();

    public abstract Uri getUri();
}

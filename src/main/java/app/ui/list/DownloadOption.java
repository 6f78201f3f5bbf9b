package app.ui.list;

/** One choice of the download-options list (ActionClickListener4 kind 2). */
public final class DownloadOption {
    public final String label;

    public DownloadOption(String label) {
        this.label = label;
    }
}

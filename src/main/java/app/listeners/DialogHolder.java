package app.listeners;

/** The add-download dialog as owner of its user-agent list. */
public final class DialogHolder implements BundleHelper.Holder {
    public final DownloadDialogFragment fragment;

    public DialogHolder(DownloadDialogFragment fragment) {
        this.fragment = fragment;
    }
}

/*
 * Listens for changes to the primary clipboard and, on each one, calls checkClipboard on the
 * download dialog fragment given at construction.
 */
package app.listeners;

import android.content.ClipboardManager;

public final class ClipChangeListener implements ClipboardManager.OnPrimaryClipChangedListener {

    public final DownloadDialogFragment owner;

    public ClipChangeListener(DownloadDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onPrimaryClipChanged() {
        int r = DownloadDialogFragment.clipFlag;
        owner.checkClipboard();
    }

}

/*
 * Runs one of two dialog choices for a download item and then hides the dialog. Mode 0 asks the
 * MediaHolder to play the stream under the stored key, and any other mode asks it to download that
 * stream.
 */
package app.ui.listeners2;

import android.app.Dialog;
import android.view.View;

import app.media.DownloadItem;

public final class DialogChoiceClickListener implements View.OnClickListener {
    public final int mode;
    public final MediaHolder presenter;
    public final DownloadItem media;
    public final String key;
    public final Dialog dialog;

    public DialogChoiceClickListener(MediaHolder mediaHolder, DownloadItem downloadItem, String str, Dialog dialog, int i) {
        this.mode = i;
        this.presenter = mediaHolder;
        this.media = downloadItem;
        this.key = str;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is hidden rather than dismissed, so the same instance can be shown again.
        switch (this.mode) {
            case 0:
                this.presenter.playStream(this.media, this.key);
                this.dialog.hide();
                return;
            default:
                this.presenter.downloadStream(this.media, this.key);
                this.dialog.hide();
                return;
        }
    }
}

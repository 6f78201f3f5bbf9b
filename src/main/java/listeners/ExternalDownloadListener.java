/*
 * Opens the download URL in one downloader app chosen by package name, shows its store page when
 * that app is absent, and then closes the dialog.
 */
package listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui.list.DownloadListAdapter;

/** Kind 2: hands the download link to 1DM (its store page when it is missing) and closes the choice. */
public final class ExternalDownloadListener implements View.OnClickListener {
    public final int kind;
    public final DownloadListAdapter.DownloadViewHolder holder;
    public final String url;
    public final Dialog dialog;

    public ExternalDownloadListener(int kind, DownloadListAdapter.DownloadViewHolder holder, String url, Dialog dialog) {
        this.kind = kind;
        this.holder = holder;
        this.url = url;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String app = "idm.internet.download.manager";
        // setPackage limits the intent to that app, so a missing app raises
        // ActivityNotFoundException, which is caught below.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(app);
        try {
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app)));
        }
        // This runs after either branch, though a failing store intent would throw before reaching
        // it.
        dialog.dismiss();
    }
}

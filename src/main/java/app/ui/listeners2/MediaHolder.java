package app.ui.listeners2;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

import androidx.lifecycle.Observer;

import com.telsavo.R;

import app.ads3.ViewUtils;
import app.media.DownloadItem;
import app.model.DownloadEntry;
import app.ui.listeners.DialogDismissListener;
import dialogs.DialogUtils;
import downloads.DownloadAdapter;

/**
 * Opens a downloaded title: once the stored records arrive, the row's record is picked and a sheet offers VLC, MX Player, Web
 * Video Caster and the app's player for the record's link.
 */
public final class MediaHolder implements Observer<java.util.List<DownloadItem>> {
    /** The row of the downloads list; parent is the same row. */
    public final DownloadAdapter.DownloadConstants holder, parent;
    public final Context context;
    public final DownloadEntry entry;
    private boolean shown;

    public MediaHolder(DownloadAdapter.DownloadConstants holder, Context context, DownloadEntry entry) {
        this.holder = this.parent = holder;
        this.context = context;
        this.entry = entry;
    }

    /** Receives the stored downloads and opens the one of this row (same id as the entry). */
    @Override
    public void onChanged(java.util.List<DownloadItem> items) {
        DownloadItem item = null;
        if (items != null) {
            for (DownloadItem candidate : items) {
                if (candidate != null && candidate.id != null && candidate.id.equals(entry.getId())) {
                    item = candidate;
                    break;
                }
            }
        }
        // The downloads list re-emits on every change; the sheet is opened only once.
        if (item == null || shown) {
            return;
        }
        shown = true;
        String url = item.link;
        Dialog dialog = new Dialog(context);
        WindowManager.LayoutParams params = DialogUtils.createLayoutParams(0, androidx.activity.result.e_2.f(dialog, 1, R.layout.dialog_bottom_stream, false));
        android.support.v4.media.b_2.i(dialog, params);
        params.gravity = 80;
        params.width = -1;
        params.height = -1;
        dialog.findViewById(R.id.vlc).setOnClickListener(new PlayerChoiceClickListener(this, url, item, context, dialog, 0));
        dialog.findViewById(R.id.mxPlayer).setOnClickListener(new MxPlayerClickListener(this, url, item, context, dialog));
        dialog.findViewById(R.id.webCast).setOnClickListener(new DialogEasyClick(this, url, item, context, dialog, 0));
        dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(new DialogChoiceClickListener(this, item, url, dialog, 0));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 0));
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }

    /** Plays the downloaded title in the app's player. */
    public void playStream(DownloadItem item, String url) {
        ViewUtils.playDownloadLink(context, url, item, holder.outer.settingsManager);
    }

    /** Downloads the title's link again. */
    public void downloadStream(DownloadItem item, String url) {
        ViewUtils.downloadWithSettings(context, url, item, holder.outer.settingsManager);
    }

    public void startDownload(DownloadItem item, String url) {
        downloadStream(item, url);
    }
}

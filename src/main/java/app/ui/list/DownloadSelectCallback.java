/*
 * Handles the links a picker returns for one download row by starting the download. A single link
 * is downloaded at once through the row's startDownload. Several links are first listed by their
 * quality labels, and the pick goes to a StreamChoiceListener. A null list or a picker error only
 * shows a short toast.
 */
package app.ui.list;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.telsavo.R;

import resolver.LinkDialogBuilder;

import links.StreamLink;
import app.episode.Episode2;

import app.ui.listeners.StreamChoiceListener;


import java.util.ArrayList;

public final class DownloadSelectCallback implements LinkDialogBuilder.ClickHandlerBase {

    public final Episode2 item;
    public final DownloadListAdapter.DownloadViewHolder parent;

    public DownloadSelectCallback(DownloadListAdapter.DownloadViewHolder parent, Episode2 item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public final void onItemsChosen(ArrayList<StreamLink> items, boolean allowMulti) {
        Episode2 item = this.item;
        final DownloadListAdapter.DownloadViewHolder parent = this.parent;
        // When multiple choice is off only the first link is used, so items must hold at least one
        // entry.
        if (!allowMulti) {
            parent.startDownload(item, items.get(0).url);
        } else if (items != null) {
            CharSequence[] qualities = new CharSequence[items.size()];
            for (int i = 0; i < items.size(); i++)
                qualities[i] = items.get(i).quality;
            AlertDialog.Builder builder = new AlertDialog.Builder(parent.outer().context, R.style.MyAlertDialogTheme);
            builder.setTitle(parent.outer().context.getString(R.string.select_qualities));
            builder.setCancelable(true);
            builder.setItems(qualities, new StreamChoiceListener(1, this, item, items));
            builder.show();
        } else {
            Toast.makeText(parent.outer().context, "NULL", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onError() {
        Toast.makeText(parent.outer().context, "Error", Toast.LENGTH_SHORT).show();
    }
}

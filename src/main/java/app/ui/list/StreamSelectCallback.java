/*
 * Handles the links a picker returns for one download row by offering download options for the
 * chosen URL. A single link opens showDownloadOptions at once. Several links are first listed by
 * quality label, and a QualityClickListener with option 0 opens the same options for the picked
 * one. A null list or a picker error only shows a short toast.
 */
package app.ui.list;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.telsavo.R;

import resolver.LinkDialogBuilder;

import links.StreamLink;
import app.episode.Episode2;


import java.util.ArrayList;

public final class StreamSelectCallback implements LinkDialogBuilder.ClickHandlerBase {

    public final Episode2 item;
    public final DownloadListAdapter.DownloadViewHolder parent;

    public StreamSelectCallback(DownloadListAdapter.DownloadViewHolder parent, Episode2 item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public final void onItemsChosen(ArrayList<StreamLink> items, boolean allowMulti) {
        Episode2 item = this.item;
        final DownloadListAdapter.DownloadViewHolder parent = this.parent;
        // Only the first link is used here, so items must hold at least one entry.
        if (!allowMulti) {
            DownloadListAdapter.DownloadViewHolder.showDownloadOptions(parent, item, items.get(0).url);
        } else if (items != null) {
            CharSequence[] qualities = new CharSequence[items.size()];
            for (int i = 0; i < items.size(); i++)
                qualities[i] = items.get(i).quality;
            AlertDialog.Builder builder = new AlertDialog.Builder(parent.outer().context, R.style.MyAlertDialogTheme);
            builder.setTitle(parent.outer().context.getString(R.string.select_qualities));
            builder.setCancelable(true);
            builder.setItems(qualities, new QualityClickListener(this, item, items, 0));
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

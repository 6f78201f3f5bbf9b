/*
 * Receives the result of link resolution for one episode. A failure shows a short "Error" toast.
 * Several qualities open a titled list dialog whose taps go to QualityDialogListener in mode 0,
 * while a single result opens its first link at once through the parent adapter.
 */
package app.ui.listeners;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.telsavo.R;

import java.util.ArrayList;
import java.util.List;

import series.Episode;
import app.episode.Episode2;
import links.StreamLink;
import resolver.LinkDialogBuilder;

public final class QualityPickerCallback
        implements LinkDialogBuilder.ClickHandlerBase {
    public final StreamingSourceAdapter parent;
    public final Episode request;
    public final List links;
    /**
     * Position of the server entry in links; it picks the Episode2 that is passed along with the
     * link.
     */
    public final int index;

    public QualityPickerCallback(StreamingSourceAdapter streamingSourceAdapter, Episode episode, List list, int n) {
        this.parent = streamingSourceAdapter;
        this.request = episode;
        this.links = list;
        this.index = n;
    }

    @Override
    public final void onError() {
        Toast.makeText(
                this.parent.context, "Error", 0
        ).show();
    }

    @Override
    public final void onLinksResolved(ArrayList<StreamLink> arrayList, boolean multipleQualities) {
        StreamingSourceAdapter streamingSourceAdapter = this.parent;
        if (multipleQualities) {
            if (arrayList != null) {
                // One label per link in the same order: three links give three rows, and tapping
                // row 1 later selects the link at position 1.
                CharSequence[] qualities = new CharSequence[arrayList.size()];
                for (int i = 0; i < arrayList.size(); ++i) {
                    qualities[i] = arrayList.get(i).quality;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        this.parent.context, R.style.MyAlertDialogTheme
                );
                builder.setTitle(
                        this.parent.context.getString(R.string.select_qualities)
                );
                builder.setCancelable(true);
                builder.setItems(
                        qualities, new QualityDialogListener(this, this.request, arrayList, this.links, this.index)
                );
                builder.show();
            } else {
                // A null list with multiple qualities only shows a "NULL" toast, and nothing
                // opens.
                Toast.makeText(
                        streamingSourceAdapter.context, "NULL", 0
                ).show();
            }
        } else {
            // A null or empty list throws here, since the first entry is read directly.
            String string = arrayList.get(0).url;
            Episode2 mediaModel = (Episode2) this.links.get(this.index);
            streamingSourceAdapter.openLink(this.request, string, mediaModel);
        }
    }
}

/*
 * Receives the stream links resolved for one episode and either lets the user pick a quality or
 * opens the single stream directly through StreamingSourceAdapter.openStream. In the multi-stream
 * case the choice goes to StreamPickerListener kind 0. That listener reads this callback's adapter
 * and opens the picked link together with the Episode2 taken from qualities at position.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.telsavo.R;

import java.util.ArrayList;
import java.util.List;

import series.Episode;
import app.episode.Episode2;
import resolver.LinkDialogBuilder.ClickHandlerBase;
import links.StreamLink;

public final class QualitySelectionCallback implements ClickHandlerBase {

    public final Episode episode;
    public final List qualities;
    public final int position;
    public final StreamingSourceAdapter adapter;

    public QualitySelectionCallback(StreamingSourceAdapter adapter, Episode episode, List qualities, int index) {
        super();
        this.adapter = adapter;
        this.episode = episode;
        this.qualities = qualities;
        this.position = index;
    }

    @Override
    public void onQualitiesFetched(ArrayList<StreamLink> streams, boolean isMultipleStream) {

        StreamingSourceAdapter adapter = this.adapter;
        // With several streams, their quality labels are listed in index order, so the tapped
        // index maps back to streams.get(which).
        if(isMultipleStream) {
            if(streams != null) {
                CharSequence[] items = new CharSequence[streams.size()];
                for(int i = 0; i < streams.size(); ++i) {
                    items[i] = streams.get(i).quality;
                }

                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(adapter.context, R.style.MyAlertDialogTheme);
                builder.setTitle(adapter.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(items, new StreamPickerListener(this, this.episode, streams, this.qualities, this.position, 0));
                builder.show();
            } else {
                // A null stream list in the multi-stream case only shows a short toast; duration 0
                // is Toast.LENGTH_SHORT.
                Toast.makeText(adapter.context, "NULL", 0).show();
            }
        } else {
            // With a single stream, the first link is opened right away; this branch needs streams
            // to hold at least one entry.
            String link = streams.get(0).url;
            // qualities must hold Episode2 objects; the one at position is passed to openStream
            // together with the link.
            Episode2 quality = (Episode2) this.qualities.get(this.position);
            adapter.openStream(this.episode, link, quality);
        }
    }

    @Override
    public void onError() {
        Toast.makeText(adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }
}

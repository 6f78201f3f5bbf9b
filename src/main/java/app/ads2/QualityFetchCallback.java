/*
 * Receives the links a LinkDialogBuilder resolved for one episode server and turns them into
 * playback through the EpisodeHolder. With several qualities it lists their labels in a dialog
 * whose taps go to QualityDialogClickListener2. Without them it plays the first link straight
 * away. A resolver error shows a toast.
 */
package app.ads2;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.telsavo.R;

import java.util.ArrayList;

import series.Episode;
import resolver.LinkDialogBuilder;
import links.StreamLink;

public final class QualityFetchCallback implements LinkDialogBuilder.ClickHandlerBase {

    public final Episode source;
    public final int index;
    public final int serverIndex;
    public final EpisodeAdapter.EpisodeHolder listener;
    public final Context context;

    public QualityFetchCallback(EpisodeAdapter.EpisodeHolder qualityListener, Context context, Episode episode, int index, int serverIndex) {
        this.listener = qualityListener;
        this.context = context;
        this.source = episode;
        this.index = index;
        this.serverIndex = serverIndex;
    }

    @Override
    public void onLinksReady(ArrayList<StreamLink> clickOption, boolean hasQualities) {
        // With qualities, the viewer picks from the dialog; a null list with qualities shows a
        // short toast instead.
        if (hasQualities) {
            if (clickOption != null) {
                CharSequence[] qualitiesTitles = new CharSequence[clickOption.size()];
                for (int i = 0; i < clickOption.size(); i++) {
                    qualitiesTitles[i] = clickOption.get(i).quality;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(this.context, R.style.MyAlertDialogTheme);
                builder.setTitle(this.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(qualitiesTitles, new QualityDialogClickListener2(this, this.source, clickOption, index, serverIndex));
                builder.show();

            } else {
                Toast.makeText(this.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // The first link is paired with the video at serverIndex; clickOption must be non-null
            // and hold at least one link.
            listener.play(index, source, source.getVideos().get(serverIndex), clickOption.get(0).url);
        }
    }

    @Override
    public void onError() {
        Toast.makeText(this.context, "Error", Toast.LENGTH_SHORT).show();
    }
}

/*
 * Receives the resolved stream links for an episode from a LinkDialogBuilder and turns them into
 * playback. With several links it offers a quality picker whose choice goes to
 * QualityDialogClickListener; with one, it plays that link through the row holder's startDownload.
 * A resolution error only shows a toast.
 */
package app.ads2;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.telsavo.R;
import resolver.LinkDialogBuilder;
import series.Episode;
import links.StreamLink;

import java.util.ArrayList;

public final class EpisodeLinksCallback implements LinkDialogBuilder.ClickHandlerBase {
    public final EpisodeAdapter2.ModelHolder holder;
    public final Context context;
    public final Episode episode;
    public final int position;

    @Override
    public void onQualitiesLoaded(ArrayList<StreamLink> streams, boolean isMultiLink) {
        int position = this.position;
        Episode episode = this.episode;
        // A multi-link result with a null list shows a "NULL" toast instead of a dialog.
        if (isMultiLink) {
            if (streams != null) {
                CharSequence[] options = new CharSequence[streams.size()];
                // Dialog rows use each link's name in list order, so the clicked index maps
                // directly back to streams.
                for (int i = 0; i < streams.size(); i++) options[i] = streams.get(i).name;

                // The dialog is cancelable, and cancelling it starts nothing.
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
                builder.setTitle(context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(options, new QualityDialogClickListener(this, episode, streams, position));
                builder.show();
            } else {
                Toast.makeText(context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // The single-link path needs a non-null list with at least one entry.
            String url = streams.get(0).url;
            holder.startDownload(episode, url, position);
        }
    }

    @Override
    public void onError() {
        Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
    }

    public EpisodeLinksCallback(int position, Context context, Episode episode, EpisodeAdapter2.ModelHolder holder) {
        this.holder = holder;
        this.context = context;
        this.episode = episode;
        this.position = position;
    }
}

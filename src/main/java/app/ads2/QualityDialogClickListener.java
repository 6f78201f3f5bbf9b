/*
 * Dialog item listener that turns the chosen quality index into that entry's stream URL and starts
 * a download of the episode at the stored position.
 */
package app.ads2;

import android.content.DialogInterface;

import java.util.ArrayList;

import links.StreamLink;
import series.Episode;

public final class QualityDialogClickListener implements DialogInterface.OnClickListener {
    public final EpisodeLinksCallback parent;
    public final Episode item;
    public final ArrayList qualities;
    public final int position;

    public QualityDialogClickListener(EpisodeLinksCallback parent, Episode item, ArrayList qualities, int position) {
        this.parent = parent;
        this.item = item;
        this.qualities = qualities;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // `which` is the tapped row index, so the list must be in the same order as the labels
        // shown in the dialog.
        String url = ((StreamLink) qualities.get(which)).url;
        // The download runs through the holder kept by the parent callback.
        parent.holder.startDownload(item, url, position);

    }
}

/*
 * Plays an episode from a quality dialog. The tapped row supplies the resolved link's URL, while
 * serverIndex fixes the episode video, so every row plays the same server at a different quality.
 */
package app.ads2;

import android.content.DialogInterface;

import java.util.ArrayList;

import series.Episode;
import app.episode.Episode2;
import links.StreamLink;

public final class QualityDialogClickListener2 implements DialogInterface.OnClickListener {

    public final QualityFetchCallback parent;
    public final Episode source;
    public final ArrayList qualities;
    public final int position;
    public final int serverIndex;

    public QualityDialogClickListener2(QualityFetchCallback qualityFetchCallback, Episode episode, ArrayList arrayList, int position, int serverIndex) {
        this.parent = qualityFetchCallback;
        this.source = episode;
        this.qualities = arrayList;
        this.position = position;
        this.serverIndex = serverIndex;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        QualityFetchCallback parent = this.parent;
        String url = ((StreamLink) this.qualities.get(which)).url;
        Episode episode = this.source;
        // For example, with serverIndex 1, tapping row 0 plays videos[1] with link 0's URL.
        Episode2 server = episode.getVideos().get(this.serverIndex);
        parent.listener.play(this.position, episode, server, url);
    }
}

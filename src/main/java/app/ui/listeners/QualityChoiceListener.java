package app.ui.listeners;

import android.content.DialogInterface;

import java.util.ArrayList;

import app.search.CastQualityCallback;
import links.StreamLink;
import media.MediaItem2;
import series.Episode;

/**
 * Pick in a quality list of resolved links: an episode row plays the picked quality with the
 * video at position; a favourite title plays it with its quality selection.
 */
public final class QualityChoiceListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final Object item;
    public final ArrayList<StreamLink> qualities;
    public final int position;

    public QualityChoiceListener(Object owner, Object item, ArrayList<StreamLink> qualities, int position) {
        this.owner = owner;
        this.item = item;
        this.qualities = qualities;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String url = qualities.get(which).url;
        if (owner instanceof StreamSourceListener) {
            Episode episode = (Episode) item;
            ((StreamSourceListener) owner).host.playStream(position, episode, episode.getVideos().get(position), url);
        } else {
            MediaItem2 video = (MediaItem2) item;
            ((CastQualityCallback) owner).holder.playStream(video, url, video.getQualitySelection());
        }
    }
}

/*
 * Turns a tap in a quality dialog into episode playback. The tapped row selects both the
 * StreamLink URL and the episode video at the same index, and both go with the stored position to
 * the EpisodeHolder's play.
 */
package app.ads2;

import android.content.DialogInterface;

import java.util.ArrayList;

import series.Episode;
import links.StreamLink;

public final class NestedQualityClickListener implements DialogInterface.OnClickListener {

  public final QualityFetchCallback parent;
  public final Episode source;
  public final ArrayList qualities;
  public final int position;

  public NestedQualityClickListener(QualityFetchCallback qualityHandler, Episode episode, ArrayList arrayList, int position) {
    this.parent = qualityHandler;
    this.source = episode;
    this.qualities = arrayList;
    this.position = position;
  }


  @Override
  public void onClick(DialogInterface dialog, int which) {
    QualityFetchCallback parent = this.parent;
    // which must be a valid index into both lists. For example, tapping row 2 plays videos[2] with
    // link 2's URL.
    String url = ((StreamLink) this.qualities.get(which)).url;
    Episode episode = this.source;
    parent.listener.play(this.position, episode, episode.getVideos().get(which), url);
  }
}

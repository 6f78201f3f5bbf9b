/*
 * Completes the quality picker opened by SourceLinkCallback. The tapped position chooses the link
 * url, the stored index still chooses the source from qualities, and both go to the adapter's
 * showDownloadOptions.
 */
package app.episodes;

import android.content.DialogInterface;

import links.StreamLink;
import series.Episode;
import app.episode.Episode2;

import java.util.ArrayList;
import java.util.List;

public final class SourceQualityClickListener implements DialogInterface.OnClickListener {

    public final SourceLinkCallback parent;
    public final Episode season;
    public final ArrayList links;
    public final List qualities;
    public final int index;

    public SourceQualityClickListener(SourceLinkCallback sourceLinkCallback, Episode episode, ArrayList arrayList, List list, int i) {
        this.parent = sourceLinkCallback;
        this.season = episode;
        this.links = arrayList;
        this.qualities = list;
        this.index = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SourceLinkCallback sourceLinkCallback = this.parent;
        // Calling getClass() throws NullPointerException when parent is null, before parent.host
        // is read below.
        sourceLinkCallback.getClass();
        this.parent.host.showDownloadOptions(this.season, ((StreamLink) this.links.get(i)).url, (Episode2) this.qualities.get(this.index));
    }
}

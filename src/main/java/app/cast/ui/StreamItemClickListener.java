/*
 * Click handler for the bottom sheet that QualityPickListener builds. It plays the StreamLink at
 * index through openEasyPlexPlayer with the movie, position and source, then hides the sheet.
 * Unlike HideDialogStreamListener, it plays the entry picked in the quality list instead of entry
 * 0.
 */
package app.cast.ui;

import android.app.Dialog;
import android.view.View;

import media.AnimeModel;
import media.MediaItem2;
import links.StreamLink;

import java.util.ArrayList;

public final class StreamItemClickListener implements View.OnClickListener {
    public final QualitySelectCallback owner;
    public final MediaItem2 movie;
    public final int position;
    public final int index;
    public final Dialog dialog;
    public final ArrayList qualities;
    public final AnimeModel source;

    public StreamItemClickListener(QualitySelectCallback qualitySelectCallback, MediaItem2 mediaItem2, int i, AnimeModel animeModel, ArrayList arrayList, int i2, Dialog dialog) {
        this.owner = qualitySelectCallback;
        this.movie = mediaItem2;
        this.position = i;
        this.source = animeModel;
        this.qualities = arrayList;
        this.index = i2;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        QualitySelectCallback qualitySelectCallback = this.owner;
        // index is the item tapped in the quality list; for example, picking the third title makes
        // qualities.get(2) supply the url. An out-of-range index throws before the sheet is
        // hidden.
        PlaybackAdHandler.openEasyPlexPlayer(qualitySelectCallback.outer.handler, this.movie, this.position, this.source, ((StreamLink) this.qualities.get(this.index)).url);
        this.dialog.hide();
    }
}

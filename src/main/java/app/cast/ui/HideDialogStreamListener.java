/*
 * Click handler for one button of the bottom stream-choice sheet that QualitySelectCallback
 * builds. On a click it plays the first entry of the quality list through
 * PlaybackAdHandler.openEasyPlexPlayer, using the movie, position and source it was given, and
 * then hides the sheet.
 */
package app.cast.ui;

import android.app.Dialog;
import android.view.View;

import media.AnimeModel;
import media.MediaItem2;
import links.StreamLink;

import java.util.ArrayList;

public final class HideDialogStreamListener implements View.OnClickListener {
    public final QualitySelectCallback owner;
    public final MediaItem2 movie;
    public final int position;
    public final Dialog dialog;
    public final ArrayList qualities;
    public final AnimeModel source;

    public HideDialogStreamListener(QualitySelectCallback qualitySelectCallback, MediaItem2 mediaItem2, int i, AnimeModel animeModel, ArrayList arrayList, Dialog dialog) {
        this.owner = qualitySelectCallback;
        this.movie = mediaItem2;
        this.position = i;
        this.source = animeModel;
        this.qualities = arrayList;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        QualitySelectCallback qualitySelectCallback = this.owner;
        // Index 0 is fixed, so an empty list throws IndexOutOfBoundsException before the sheet is
        // hidden; the handler is reached through the owner's CastDialogHolder.
        PlaybackAdHandler.openEasyPlexPlayer(qualitySelectCallback.outer.handler, this.movie, this.position, this.source, ((StreamLink) this.qualities.get(0)).url);
        this.dialog.hide();
    }
}

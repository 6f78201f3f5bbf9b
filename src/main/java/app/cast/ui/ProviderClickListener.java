/*
 * Click handler that opens the stream chosen at index through PlaybackAdHandler.openEasyPlexPlayer
 * and then hides the dialog. The handler comes from the owning SourceSelectCallback's
 * CastDialogHolder. Position 0 is passed, just as SourceSelectCallback itself passes 0.
 */
package app.cast.ui;

import android.app.Dialog;
import android.view.View;

import media.AnimeModel;
import media.MediaItem2;
import links.StreamLink;

import java.util.ArrayList;

public final class ProviderClickListener implements View.OnClickListener {
    public final SourceSelectCallback owner;
    public final MediaItem2 movie;
    public final AnimeModel source;
    public final ArrayList qualities;
    public final int index;
    public final Dialog dialog;

    public ProviderClickListener(SourceSelectCallback sourceSelectCallback, MediaItem2 mediaItem2, AnimeModel animeModel, ArrayList arrayList, int i, Dialog dialog) {
        this.owner = sourceSelectCallback;
        this.movie = mediaItem2;
        this.source = animeModel;
        this.qualities = arrayList;
        this.index = i;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SourceSelectCallback sourceSelectCallback = this.owner;
        // index picks the StreamLink whose url is played; an index past the end of the list throws
        // before the dialog is hidden.
        PlaybackAdHandler.openEasyPlexPlayer(sourceSelectCallback.outer.handler, this.movie, 0, this.source, ((StreamLink) this.qualities.get(this.index)).url);
        this.dialog.hide();
    }
}

package app.ads;

import android.app.Dialog;
import android.view.View;

import links.StreamLink;
import media.MediaItem2;

import java.util.ArrayList;

/**
 * Plays the stream at position with its label and the quality fixed at construction, then hides
 * the dialog.
 */
public final class EpisodeClickListener implements View.OnClickListener {

    public final MovieAdapter.MovieViewHolder.MovieHostCallback owner;
    public final MediaItem2 movie;
    public final int quality;
    public final ArrayList items;
    public final Dialog dialog;
    public final int position;

    @Override
    public final void onClick(View view) {
        // position must be a valid index into items. The url and the label come from the same
        // entry.
        final String selectedMediaUrl = ((StreamLink) this.items.get(this.position)).url;
        final String label = ((StreamLink) this.items.get(this.position)).label;
        MovieAdapter.MovieViewHolder.playWithQuality(this.owner.this$1, this.movie, selectedMediaUrl, label, quality);
        this.dialog.hide();
    }

    public EpisodeClickListener(final MovieAdapter.MovieViewHolder.MovieHostCallback owner, final MediaItem2 movie, final ArrayList items, final int position, final int quality, final Dialog dialog) {
        this.owner = owner;
        this.movie = movie;
        this.items = items;
        this.position = position;
        this.quality = quality;
        this.dialog = dialog;
    }
}

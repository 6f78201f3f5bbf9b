/*
 * Plays the picked link of a row's player choice in the app's player, together with the title's
 * TMDB id, then hides the dialog.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import browse.LinkChoiceCallback;
import links.StreamLink;
import media.MediaItem2;

/** In-app player row of a row's player choice (QualityPickerListener): plays the picked link. */
public final class EasyPlexLinkClickListener implements View.OnClickListener {
    public final LinkChoiceCallback owner;
    public final MediaItem2 movie;
    public final ArrayList links;
    public final int index;
    public final Dialog dialog;
    public final int kind;

    public EasyPlexLinkClickListener(LinkChoiceCallback owner, MediaItem2 movie, ArrayList links, int index, Dialog dialog, int kind) {
        this.owner = owner;
        this.movie = movie;
        this.links = links;
        this.index = index;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The link is read on click, so links must still hold a StreamLink at index.
        owner.holder.startPlayer(movie, ((StreamLink) links.get(index)).url, movie.getTmdbId());
        dialog.hide();
    }
}

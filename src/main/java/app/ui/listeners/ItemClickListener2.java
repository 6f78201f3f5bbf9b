/*
 * Click handler for one stream source entry. It resolves the chosen link's URL by position and the
 * episode variant by index, hands both with the episode to the holder's listener, and then hides
 * the dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import series.Episode;
import app.episode.Episode2;
import links.StreamLink;

public final class ItemClickListener2 implements View.OnClickListener {
    public final StreamSourceHolder owner;
    public final Episode episode;
    public final int index;
    public final ArrayList payload;
    public final int position;
    public final Dialog dialog;

    public ItemClickListener2(StreamSourceHolder owner, Episode episode, int index, ArrayList payload, int position, Dialog dialog) {
        this.owner = owner;
        this.episode = episode;
        this.index = index;
        this.payload = payload;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        StreamSourceHolder holder = this.owner;
        // Throws NullPointerException at once when the holder is null.
        holder.getClass();

        // position indexes the link list and index the variant list independently; either one out
        // of range throws before the listener runs or the dialog hides.
        String url = ((StreamLink) this.payload.get(this.position)).url;
        List<Episode2> episodes = this.episode.getVariants();
        Episode2 selectedEpisode = episodes.get(this.index);

        holder.listener.onStreamSelected(this.index, this.episode, selectedEpisode, url);
        this.dialog.hide();
    }
}

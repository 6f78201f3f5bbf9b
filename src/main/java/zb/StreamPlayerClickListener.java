/*
 * Click handler for the in-app player button of a stream player sheet. It holds the screen,
 * content, episode record, extracted links and dialog. On click it passes the first link's url,
 * with index 0, to EpisodeAdapter.EpisodeViewHolder.playStreamLink through owner.owner.this$1,
 * then hides the dialog.
 */
package zb;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.cast.ui.StreamQualityListener;
import app.episodes.EpisodeAdapter;
import app.model.HomeResponse;
import links.StreamLink;
import media.AnimeModel;

/** The in-app player button of an extracted stream's player sheet (kind 2): plays the first link. */
public final class StreamPlayerClickListener implements View.OnClickListener {
    public final StreamQualityListener owner;
    public final HomeResponse content;
    public final AnimeModel record;
    public final ArrayList<StreamLink> links;
    public final Dialog dialog;
    public final int kind;

    public StreamPlayerClickListener(StreamQualityListener owner, HomeResponse content, AnimeModel record,
                                     ArrayList<StreamLink> links, Dialog dialog, int kind) {
        this.owner = owner;
        this.content = content;
        this.record = record;
        this.links = links;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // links must hold at least one entry. With an empty list, get(0) throws before the dialog
        // is hidden. Only the first link is ever played, whatever the other entries hold.
        EpisodeAdapter.EpisodeViewHolder.playStreamLink(owner.owner.this$1, content, record, 0, links.get(0).url);
        dialog.hide();
    }
}

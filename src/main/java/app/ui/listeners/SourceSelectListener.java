/*
 * Handles a click on one entry in a list of stream links. It reads the URL at position in items,
 * picks an Episode2 from the episode's links, passes both to the host's player path together with
 * index and the episode, then hides the dialog. Kind 0 routes to the streaming source holder and
 * always uses the first link; any other kind routes to an episode options holder and uses the link
 * at index.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import series.Episode;
import app.episode.Episode2;
import app.episodes.EpisodeOptionsHolder;
import resolver.LinkDialogBuilder;
import links.StreamLink;

public final class SourceSelectListener implements View.OnClickListener {

    public final int kind;
    public final LinkDialogBuilder.ClickHandlerBase host;
    /**
     * Raw list whose element at position must be a StreamLink; the cast only happens at click
     * time.
     */
    public final ArrayList items;
    public final int index;
    public final Dialog dialog;
    public final int position;
    public final Episode sourceGroup;

    @Override
    public final void onClick(View view) {
        int kindValue = this.kind;
        LinkDialogBuilder.ClickHandlerBase host = this.host;
        Episode group = this.sourceGroup;
        int index = this.index;
        ArrayList items = this.items;
        int position = this.position;
        Dialog dialog = this.dialog;
        switch ((kindValue)) {
            case 0:
                {
                    StreamingSourceAdapter.StreamingSourceHolder.StreamingSourceCallback callback = (StreamingSourceAdapter.StreamingSourceHolder.StreamingSourceCallback) host;
                    String episode = ((StreamLink) items.get(position)).url;
                    // Always link 0 here, whatever index is; index only reaches selectSource as a
                    // plain argument. For example, an index of 3 still plays link 0.
                    Episode2 streamLink = (Episode2) group.getLinks().get(0);

                    callback.holder.selectSource(index, group, streamLink, episode);
                    dialog.hide();
                }
                break;
            default:
                {
                    EpisodeOptionsHolder callback = (EpisodeOptionsHolder) host;
                    String episode = ((StreamLink) items.get(position)).url;
                    // Here index both selects the link and is passed on, so it must be below the
                    // episode's link count.
                    Episode2 streamLink = (Episode2) group.getLinks().get(index);

                    callback.viewHolder.playInPlayer(index, group, streamLink, episode);
                    // hide rather than dismiss, so the dialog can be shown again.
                    dialog.hide();
                }
                break;
        }
    }

    public SourceSelectListener(
        LinkDialogBuilder.ClickHandlerBase callback,
        Episode group,
        int index,
        ArrayList items,
        int position,
        Dialog dialog,
        int kind) {
        this.kind = kind;
        this.host = callback;
        this.sourceGroup = group;
        this.index = index;
        this.items = items;
        this.position = position;
        this.dialog = dialog;
    }
}

/*
 * Handles a button press in a player dialog. It resolves a video link by `index`, starts playback
 * and then hides the dialog. `kind` picks the source of the link: 0 uses an episode from a
 * streaming-source row, 1 uses the first episode of the first season of a media search result, and
 * any other value uses the first episode of a response. `owner` and `item` must have the runtime
 * types that the chosen branch casts them to, or onClick throws ClassCastException.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import app.ads3.ViewUtils;
import app.cast.ui.EmbedPlayerHost.ConfirmHandler;
import series.Episode;
import app.episode.Episode2;
import app.model.HomeResponse;
import media.MediaItem2;
import seasons.SeasonGroup;
import app.search.MediaResultAdapter;

public final class DialogButtonClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; fixed at construction.
     */
    public final int kind;
    public final Object owner;
    public final Object item;
    /**
     * Position in the episode's video list whose link is played.
     */
    public final int index;
    public final Dialog dialog;

    @Override
    public final void onClick(final View view) {
        switch(this.kind) {
            case 0: {
                final StreamingSourceAdapter.StreamingSourceHolder holder = (StreamingSourceAdapter.StreamingSourceHolder)this.owner;
                final Episode episode = (Episode)this.item;
                final StreamingSourceAdapter adapter = holder.this$0;
                // The adapter is reached through the holder's outer-instance field and supplies
                // both the context and the settings manager.
                ViewUtils.launchStream(adapter.context, ((Episode2)episode.getVideos().get(this.index)).getLink(), episode, adapter.settingsManager);
                this.dialog.hide();
                return;
            }
            case 1: {
                final MediaResultAdapter.MediaViewHolder holder = (MediaResultAdapter.MediaViewHolder)this.owner;
                final MediaItem2 media = (MediaItem2)this.item;
                // Needs at least one season with at least one episode, and `index` within that
                // episode's videos; otherwise get throws IndexOutOfBoundsException.
                holder.startPlayer(media, ((Episode2)((Episode)((SeasonGroup)media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(this.index)).getLink(), media.getTitle());
                this.dialog.hide();
                return;
            }
            // Covers every kind other than 0 and 1, so an unexpected kind lands here and must
            // still carry an EmbedPlayerSelect and a HomeResponse.
            default: {
                final ConfirmHandler.EmbedPlayerSelect callback = (ConfirmHandler.EmbedPlayerSelect)this.owner;
                final HomeResponse response = (HomeResponse)this.item;
                final ConfirmHandler.EmbedPlayerSelect holder = callback;
                ViewUtils.launchEpisodeStream(holder.host.context, ((Episode2)((Episode)response.getEpisodes().get(0)).getVideos().get(this.index)).getLink(), (Episode)response.getEpisodes().get(0), holder.host.settingsManager);
                this.dialog.hide();
                return;
            }
        }
    }
    
    /**
     * Note the argument order: kind is last, even though it is the first field.
     */
    public DialogButtonClickListener(final Object owner, final Object item, final int index, final Dialog dialog, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.index = index;
        this.dialog = dialog;
    }
}

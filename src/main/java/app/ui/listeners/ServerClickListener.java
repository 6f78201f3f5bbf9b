/*
 * Click listener for a server row. On click it reads the server at episodeIndex from the stored
 * episode's server list and passes that server, its name, serverIndex and the episode to the
 * holder's onServerSelected. It then hides the dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import series.Episode;
import app.episode.Episode2;

import java.util.List;

public final class ServerClickListener implements View.OnClickListener {
    public final StreamingSourceAdapter.StreamingSourceHolder selector;
    public final Episode season;
    /**
     * Passed through unchanged as the first argument of onServerSelected.
     */
    public final int serverIndex;
    /**
     * Index into season.getServers(), used for both the server object and its name. It must be
     * below that list's size, or get throws.
     */
    public final int episodeIndex;
    public final Dialog dialog;

    /**
     * The argument order differs from the field order: serverIndex, episodeIndex, dialog, episode,
     * then the holder.
     */
    public ServerClickListener(int serverIndex, int episodeIndex, Dialog dialog, Episode season, StreamingSourceAdapter.StreamingSourceHolder streamingSourceHolder) {
        this.selector = streamingSourceHolder;
        this.season = season;
        this.serverIndex = serverIndex;
        this.episodeIndex = episodeIndex;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StreamingSourceAdapter.StreamingSourceHolder streamingSourceHolder = this.selector;
        streamingSourceHolder.getClass();
        Episode season = this.season;
        List<Episode2> list = season.getServers();
        String name = list.get(this.episodeIndex).getName();
        Episode2 episode2_2 = (Episode2) season.getServers().get(this.episodeIndex);
        streamingSourceHolder.onServerSelected(this.serverIndex, season, episode2_2, name);
        this.dialog.hide();
    }
    

}

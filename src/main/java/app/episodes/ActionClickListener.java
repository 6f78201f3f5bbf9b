/*
 * Handles a tap on one of the player buttons in an episode's bottom dialog. The stored action code
 * chooses the path: 0 streams the episode's first stream through the holder, and any other code
 * opens the stream at the stored index in an external player. The dialog is hidden in either case.
 */
package app.episodes;

import android.app.Dialog;
import android.view.View;

import app.ads3.ViewUtils;
import series.Episode;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final EpisodeAdapter.EpisodeViewHolder owner;
    public final Episode serie;
    public final int index;
    public final Dialog dialog;

    /**
     * The second argument becomes the action code and the first becomes the stream index.
     * CastStreamChoiceListener passes the chosen position and action 1.
     */
    public ActionClickListener(int index, int i, Dialog dialog, Episode serie, EpisodeAdapter.EpisodeViewHolder episodeHolder) {
        this.action = i;
        this.owner = episodeHolder;
        this.serie = serie;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Dialog dialog = this.dialog;
        int index = this.index;
        Episode episode = this.serie;
        EpisodeAdapter.EpisodeViewHolder owner = this.owner;
        // Action 0 always uses stream 0, whatever the index. Any other code reads
        // streams.get(index), which throws if the index is past the end of the list.
        switch (action) {
            case 0:
                String link = episode.getStreams().get(0).getLink();
                owner.streamEpisode(index, episode, episode.getStreams().get(0), link);
                dialog.hide();
                break;
            default:
                EpisodeAdapter adapter = owner.adapter;
                ViewUtils.startMxPlayer(adapter.context, episode.getStreams().get(index).getLink(), this.serie, adapter.settingsRepo);
                dialog.hide();
        }

    }
}

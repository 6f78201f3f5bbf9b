package listener;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.episodes.EpisodeOptionsHolder;
import links.StreamLink;
import series.Episode;

/** The "VLC" row of the player choice: plays the chosen link of the episode there and closes the choice. */
public final class VlcClickListener implements View.OnClickListener {
    public final EpisodeOptionsHolder holder;
    public final ArrayList sources;
    public final Episode episode;
    public final Dialog dialog;
    public final int kind;

    public VlcClickListener(EpisodeOptionsHolder holder, ArrayList sources, Episode episode, Dialog dialog, int kind) {
        this.holder = holder;
        this.sources = sources;
        this.episode = episode;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        listener.ExternalPlayers.open(view.getContext(), listener.ExternalPlayers.VLC, ((StreamLink) sources.get(0)).url, episode.getName());
        dialog.dismiss();
    }
}

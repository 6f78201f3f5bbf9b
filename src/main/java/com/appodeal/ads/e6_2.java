package com.appodeal.ads;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import app.ads2.ServerListAdapter;

/**
 * Delayed subtitle switch of the player (the app's own code, outlined by the build under this
 * name): kind 2 applies the zipped subtitle downloaded and unpacked meanwhile, under its label.
 */
public final class e6_2 implements Runnable {
    public final int kind;
    public final ServerListAdapter.ServerViewHolder holder;
    public final String url;
    public final String label;

    public e6_2(int kind, ServerListAdapter.ServerViewHolder holder, String url, String label) {
        this.kind = kind;
        this.holder = holder;
        this.url = url;
        this.label = label;
    }

    @Override
    public void run() {
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) holder.adapter.player;
        player.applySubtitle(label, player.downloadedSubtitlePath());
    }
}

package com.applovin.exoplayer2.dispatch;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import io.reactivex.functions.Action;

/** The player's history save (kind 11: series): stores playbackMetadata in the history. */
public final class l_2 implements Action {

    public final EasyPlexMainPlayer player;
    public final int kind;

    public l_2(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void run() {
        player.mediaRepository.addToHistory(player.playbackMetadata);
    }
}

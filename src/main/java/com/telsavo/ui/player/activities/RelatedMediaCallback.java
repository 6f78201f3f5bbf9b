package com.telsavo.ui.player.activities;

import app.player.callbacks.GenresObserver;

/** Related titles of the playing item; host reaches the player whose related row they fill (ObserverDispatcher kind 7). */
public class RelatedMediaCallback {
    public final GenresObserver host;

    public RelatedMediaCallback(GenresObserver host) {
        this.host = host;
    }
}

package com.telsavo.ui.animes;

/** Stream-links callback of an anime episode: the episode callback (and so the screen) it reports to. */
public class StreamLinksCallback {
    public final AnimeDetailsActivity.EpisodeCallback callback;

    public StreamLinksCallback(AnimeDetailsActivity.EpisodeCallback callback) {
        this.callback = callback;
    }
}

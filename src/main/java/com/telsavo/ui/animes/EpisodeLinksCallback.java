package com.telsavo.ui.animes;

/** Stream-link callback of an anime episode as the download row of the player sheet holds it. */
public class EpisodeLinksCallback extends AnimeStreamCallback {

    public EpisodeLinksCallback(AnimeDetailsActivity.ActivityHolder parent) {
        super(parent);
    }
}

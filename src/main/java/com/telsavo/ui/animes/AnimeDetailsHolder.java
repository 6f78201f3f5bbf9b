package com.telsavo.ui.animes;

/** The anime screen's stream-list callback as the link-list dialog holds it (clickContext is the screen). */
public class AnimeDetailsHolder extends EpisodeLinksCallback {
    public final AnimeDetailsActivity.ClickContext clickContext;

    public AnimeDetailsHolder(AnimeDetailsActivity.ClickContext clickContext) {
        super(clickContext);
        this.clickContext = clickContext;
    }
}

package app.anime;

import android.content.Context;

import config.AdConfigHolder;

/** Episode rows of an anime's episode list; a row's sheet plays through the adapter's context and settings (PaymentChoiceListener kind 2). */
public class AnimeEpisodesAdapter {
    public Context context;
    public AdConfigHolder settingsManager;

    /** One episode row. */
    public class EpisodeViewHolder {
        public final AnimeEpisodesAdapter outer = AnimeEpisodesAdapter.this;
    }
}

package app.episodes;

import android.content.Context;

import app.ads3.ViewUtils;
import app.episode.Episode2;
import config.AdConfigHolder;
import series.Episode;

/** Episode rows of a sources list; a row's link callback plays the picked source (DialogClickListener3 kind 9). */
public class EpisodeSourcesAdapter {

    /** One episode row. */
    public static class EpisodeViewHolder {
        public final Context context;
        public final AdConfigHolder settings;

        public EpisodeViewHolder(Context context, AdConfigHolder settings) {
            this.context = context;
            this.settings = settings;
        }

        /** Plays the episode through the given link in the app's player. */
        public void playEpisode(int position, Episode episode, Episode2 video, String url) {
            ViewUtils.playEpisodeLink(context, url, episode, settings);
        }

        /** Receives the resolved links of the row's episode. */
        public class EpisodeDetailsCallback {
            public final EpisodeViewHolder handler = EpisodeViewHolder.this;
        }
    }
}

package app.search;

import android.content.Context;

import app.ads3.ViewUtils;
import config.AdConfigHolder;
import media.MediaItem2;

/** Search results; a result row plays a picked link of the title (DialogButtonClickListener kind 1). */
public class MediaResultAdapter {
    public Context context;
    public AdConfigHolder settings;

    /** One result row. */
    public class MediaViewHolder {
        public final MediaResultAdapter outer = MediaResultAdapter.this;

        /** Plays the link in the app's player. */
        public void startPlayer(MediaItem2 media, String url, String title) {
            ViewUtils.playInPlayer(context, url, media, settings);
        }
    }
}

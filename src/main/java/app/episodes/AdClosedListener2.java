/*
 * Reacts to an Appnext ad being closed by asking the series details screen to load sources for the
 * held model and item and start playback. Playback therefore begins only after the ad is
 * dismissed, not when it opens or is clicked.
 */
package app.episodes;

import com.appnext.core.callbacks.OnAdClosed;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;

import media.AnimeModel;
import media.MediaItem2;

public final class AdClosedListener2 implements OnAdClosed {
    public final SerieDetailsActivity activity;
    public final AnimeModel loader;
    public final MediaItem2 player;

    public AdClosedListener2(AnimeModel loader, MediaItem2 player, SerieDetailsActivity activity) {
        this.activity = activity;
        this.loader = loader;
        this.player = player;
    }

    @Override
    public final void onAdClosed() {
        // only reads the static field; the value is not used
        int i = SerieDetailsActivity.DEFAULT_INT;
        activity.loadSourcesAndPlay(loader, player);
    }
}

package playerlists;

import com.appnext.core.callbacks.OnAdClosed;

import app.ads2.PlayerMoviesAdapter;
import media.MediaItem2;

/** Appnext interstitial of the player's movie list closed: the picked movie plays. */
public final class AppNextClosedCallback implements OnAdClosed {
    public final PlayerMoviesAdapter adapter;
    public final MediaItem2 item;
    public final int kind;

    public AppNextClosedCallback(PlayerMoviesAdapter adapter, MediaItem2 item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onAdClosed() {
        adapter.playMovie(item);
    }
}

package app.ads;

import android.os.Parcelable;

import com.appnext.core.callbacks.OnAdClosed;
import com.telsavo.ui.streaming.StreamingetailsActivity;

import media.MediaItem2;

/**
 * Resumes playback once an Appnext ad closes. Type 0 plays an episode through an
 * episode card (DownloadQueue.DetailsHandler); any other type plays a MediaItem2 in StreamingetailsActivity.
 */
public final class AdClosedListener implements OnAdClosed {
    public final int type;
    public final Object target;
    public final Parcelable payload;

    @Override
    public final void onAdClosed() {
        switch (this.type) {
            case 0:
                ((DownloadQueue.DetailsHandler) target).playEpisode((app.episodes.Episode3) payload);
                return;
            default: {
                StreamingetailsActivity streamingetailsActivity = ((StreamingetailsActivity) target);
                MediaItem2 item = ((MediaItem2) payload);

                // This static counter is read but its value is not used.
                int i = StreamingetailsActivity.counter;

                streamingetailsActivity.playStream(item);
                return;
            }
        }
    }

    public AdClosedListener(Object target, Parcelable item, int type) {
        this.type = type;

        this.target = target;
        this.payload = item;
    }
}

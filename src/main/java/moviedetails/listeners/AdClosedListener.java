/*
 * When an Appnext ad is closed, continues what the user asked for on the movie details screen: it
 * either starts playback of the media or opens its downloads dialog.
 */
package moviedetails.listeners;

import com.appnext.core.callbacks.OnAdClosed;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;

import media.MediaItem2;

public final class AdClosedListener implements OnAdClosed
{
    public final MovieDetailsActivity activity;
    /**
     * True means closing the ad plays the media; false means it opens the downloads dialog for the
     * same media.
     */
    public final boolean shouldPlay;
    public final MediaItem2 media;
    
    public AdClosedListener(final MovieDetailsActivity activity, final boolean shouldPlay, final MediaItem2 media) {
        this.activity = activity;
        this.shouldPlay = shouldPlay;
        this.media = media;
    }
    
    @Override
    public final void onAdClosed() {
        final int requestCode = MovieDetailsActivity.REQUEST_CODE;
        if (this.shouldPlay) {
            this.activity.play(this.media);
        }
        else {
            this.activity.showDownloadsDialog(this.media);
        }
    }
}

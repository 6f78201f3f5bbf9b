/*
 * Resumes episode playback once an Appnext ad closes, passing the stored episode, list position
 * and context to the row holder's playEpisode.
 */
package app.ads2;

import android.content.Context;

import com.appnext.core.callbacks.OnAdClosed;
import series.Episode;

public final class AppnextAdClosedListener implements OnAdClosed {
    public final Context context;
    public final int position;
    public final EpisodeAdapter.EpisodeHolder holder;
    public final Episode episode;

    public AppnextAdClosedListener(int position, Context context, Episode episode, EpisodeAdapter.EpisodeHolder holder) {
        this.holder = holder;
        this.episode = episode;
        this.position = position;
        this.context = context;
    }

    @Override
    public void onAdClosed() {
        // Only the close event is handled, so playback waits until the ad is dismissed.
        holder.playEpisode(episode, position, context);
    }
}

/*
 * Plays through the holder's primary ExoPlayer. start hides the web view, shows the surface view
 * and starts playback, and resume sets play-when-ready again. release only pauses by clearing
 * play-when-ready; it does not release the player.
 */
package sources;

import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;

import events.PlaybackSource;
import playback.PlaybackController;

/** Plays the request's media source in the holder's ExoPlayer, shown on the surface container. */
public final class NativePlaybackSource implements PlaybackSource {

    @Override
    public void start(PlaybackController controller) {
        ExoPlayer player = controller.holder.primaryPlayer;
        if (controller.holder.webView != null) {
            controller.holder.webView.setVisibility(View.GONE);
        }
        if (controller.holder.surfaceView != null) {
            controller.holder.surfaceView.setVisibility(View.VISIBLE);
        }
        // The request's media source is loaded only when the player holds no item yet, so a
        // repeated start keeps the current item and position. The true argument resets the
        // position to the start. If the request has no source and none is loaded, play-when-ready
        // is set with nothing to play.
        if (player.getCurrentMediaItem() == null && controller.currentRequest.mediaSource != null) {
            player.setMediaSource(controller.currentRequest.mediaSource, true);
            player.prepare();
        }
        player.setPlayWhenReady(true);
    }

    @Override
    public void resume(PlaybackController controller) {
        controller.holder.primaryPlayer.setPlayWhenReady(true);
    }

    @Override
    public void release(PlaybackController controller) {
        controller.holder.primaryPlayer.setPlayWhenReady(false);
    }
}

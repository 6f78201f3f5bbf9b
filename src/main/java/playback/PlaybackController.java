package playback;

import androidx.lifecycle.Lifecycle;

import app.player.PlaybackState;
import app.player.PlayerHolder;
import app.player.callbacks.PlayerBinding;
import configs.LoadControlConfig;
import configs.TrackSelectorConfig;
import events.PlaybackEvent;
import events.PlaybackSource;
import factories.PlayerFactory;
import sources.NativePlaybackSource;
import sources.WebPlaybackSource;

/**
 * Starts and releases the current request on the holder's player. A request whose link is an embed
 * page (embedUrl set, no media source) plays in the web view; everything else plays natively.
 */
public final class PlaybackController {

    public PlayerHolder holder;
    public PlaybackRequest currentRequest;
    public PlaybackSource activeSource;
    public boolean started;
    public LoadControlConfig loadControl;
    public TrackSelectorConfig trackSelector;
    public PlayerFactory playerFactory;
    public PlaybackState playbackState;
    public Lifecycle lifecycle;

    public void dispatch(PlaybackEvent event) {
        if (event == PlaybackEvent.INITIALIZE) {
            if (holder == null || currentRequest == null) {
                return;
            }
            started = true;
            // The controls read the request that now plays (the next episode, a suggested movie).
            if (playbackState != null && playbackState.loadState instanceof PlayerBinding) {
                ((PlayerBinding) playbackState.loadState).controller.bind(currentRequest);
            }
            activeSource = currentRequest.mediaSource == null && holder.webView != null
                    ? new WebPlaybackSource() : new NativePlaybackSource();
            activeSource.start(this);
        } else if (activeSource != null) {
            activeSource.release(this);
            activeSource = null;
        }
    }
}

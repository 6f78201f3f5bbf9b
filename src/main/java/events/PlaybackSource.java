package events;

import playback.PlaybackController;

/** Where the current request plays: the native player or the web view. */
public interface PlaybackSource {

    void start(PlaybackController controller);

    void resume(PlaybackController controller);

    void release(PlaybackController controller);
}

package events;

/** Events the playback controller handles. */
public enum PlaybackEvent {
    INITIALIZE,
    RELEASE
}

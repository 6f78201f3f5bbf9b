package downloads;

/** Listener of the download manager's events. */
public interface DownloadListener {

    /** A download changed its state. */
    default void onEvent() {
    }
}

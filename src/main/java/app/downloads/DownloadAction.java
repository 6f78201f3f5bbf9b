package app.downloads;

/** What is done to a running download once it has stopped. */
public enum DownloadAction {
    RESUME,
    DELETE,
    DELETE_WITH_FILE
}

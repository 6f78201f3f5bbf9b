package app.ads;

/** The latest-episodes row under the name the server-choice observers use; its card is DetailsHandler. */
public class DetailsAdapter extends DownloadQueue {
}

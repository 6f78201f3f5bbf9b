package app.ads;

/** The latest-episode card an episode's player dialog was opened from (app/home/DialogClickListener kind 1). */
public final class DetailsHolder {
    public final DownloadQueue.DetailsHandler details;

    public DetailsHolder(DownloadQueue.DetailsHandler details) {
        this.details = details;
    }
}

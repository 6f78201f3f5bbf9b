package app.model;

import entities.DownloadInfo;

/** A row of the download list: the download and how many bytes of it are on the device. */
public class DownloadEntry {

    public final DownloadInfo info;
    public final long downloadedBytes;

    public DownloadEntry(DownloadInfo info) {
        this.info = info;
        this.downloadedBytes = info.downloadedBytes;
    }

    /** The id of the title the download belongs to. */
    public String getId() {
        return info.mediaId;
    }

    /** Progress in percent, 0 while the size is unknown. */
    public int getProgress() {
        return info.totalBytes > 0 ? (int) (downloadedBytes * 100 / info.totalBytes) : 0;
    }
}

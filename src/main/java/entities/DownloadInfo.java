package entities;

import android.net.Uri;

import downloadmodel.DownloadEvent;

import java.util.UUID;

/**
 * A download of the download manager: what is fetched, where it is written and how it ended.
 * Status codes follow HTTP: 190 pending, 192 running, 193 paused, 194 waiting to retry,
 * 195 waiting for a network, 198 stopped, 200 finished, 400 and up failed.
 */
public class DownloadInfo extends DownloadEvent {

    public static final int STATUS_PENDING = 190;
    public static final int STATUS_RUNNING = 192;
    public static final int STATUS_PAUSED = 193;
    public static final int STATUS_WAITING_TO_RETRY = 194;
    public static final int STATUS_WAITING_FOR_NETWORK = 195;
    public static final int STATUS_STOPPED = 198;
    public static final int STATUS_SUCCESS = 200;
    public static final int STATUS_ERROR = 400;

    /** The directory the file is written to, as a Uri string. */
    public String dirPath;
    public String fileName;
    public String title;
    public String mediaId;
    public String posterPath;
    public String userAgent;
    public String referer;
    public String checksum;
    public long totalBytes = -1;
    public long downloadedBytes;
    public int status = STATUS_PENDING;
    /** 2 once the finished notification was shown. */
    public int state;
    public String statusMsg;
    public long dateAdded;

    public DownloadInfo() {
        code = status;
    }

    /** Sets the status, which is also the code of the download's latest event. */
    public void setStatus(int status) {
        this.status = status;
        this.code = status;
    }

    public DownloadInfo(Uri dirPath, String url, String fileName) {
        this.id = UUID.randomUUID();
        this.dirPath = dirPath.toString();
        this.url = url;
        this.fileName = fileName;
        this.dateAdded = System.currentTimeMillis();
        this.code = status;
    }

    /** The file of the download. */
    public java.io.File file() {
        Uri dir = Uri.parse(dirPath);
        return new java.io.File(dir.getPath() != null ? dir.getPath() : dirPath, fileName);
    }

    public boolean isFinished() {
        return status == STATUS_SUCCESS || status >= STATUS_ERROR;
    }
}

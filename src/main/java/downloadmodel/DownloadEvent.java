package downloadmodel;

import java.util.UUID;

/**
 * A change of a download: its status code (HTTP-like, see entities.DownloadInfo) and its url. The
 * stored download record is itself the latest event of its download.
 */
public class DownloadEvent {

    public int code;
    public UUID id;
    public String url;

    public DownloadEvent() {
    }

    public DownloadEvent(int code, UUID id, String url) {
        this.code = code;
        this.id = id;
        this.url = url;
    }
}

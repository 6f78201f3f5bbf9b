package downloads;

import entities.DownloadInfo;
import io.reactivex.functions.Action;

/**
 * Stores a download's changed state (the tracker runs it on the IO scheduler).
 */
public final class StatusUpdater implements Action {
    public final DownloadTracker tracker;
    public final DownloadInfo info;

    public StatusUpdater(DownloadTracker tracker, DownloadInfo info) {
        this.tracker = tracker;
        this.info = info;
    }

    @Override
    public void run() {
        tracker.repository.service.updateInfo(info);
    }
}

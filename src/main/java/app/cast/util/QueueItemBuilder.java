package app.cast.util;

import com.google.android.gms.cast.MediaQueueItem;

import java.util.List;

/** Builds the Cast queue to reload: the queued items followed by the new one. */
public final class QueueItemBuilder {
    private QueueItemBuilder() {
    }

    public static MediaQueueItem[] build(List<MediaQueueItem> queued, MediaQueueItem item) {
        MediaQueueItem[] items = new MediaQueueItem[queued.size() + 1];
        for (int i = 0; i < queued.size(); i++) {
            items[i] = queued.get(i);
        }
        items[queued.size()] = item;
        return items;
    }
}

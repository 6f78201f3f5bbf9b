package app.cast.utils;

import com.google.android.gms.cast.MediaQueueItem;

import java.util.List;

/** Queue items for a reload: the items kept so far followed by the new one. */
public final class QueueItemFactory {

    public static MediaQueueItem[] create(List<MediaQueueItem> items, MediaQueueItem item) {
        MediaQueueItem[] result = items.toArray(new MediaQueueItem[items.size() + 1]);
        result[items.size()] = item;
        return result;
    }
}

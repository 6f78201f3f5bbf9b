/** Stand-in for Cast's MediaStatus (com.google.android.gms:play-services-cast, stand-in with the cast framework). */
package com.google.android.gms.cast;

import java.util.List;

/**
 * Holds only a queue and current item id, unlike Cast's.
 */
public class MediaStatus {

    public static final int REPEAT_MODE_REPEAT_OFF = 0;

    private final List<MediaQueueItem> queueItems;
    private final int currentItemId;

    public MediaStatus(List<MediaQueueItem> queueItems, int currentItemId) {
        this.queueItems = queueItems;
        this.currentItemId = currentItemId;
    }

    public List<MediaQueueItem> getQueueItems() {
        return queueItems;
    }

    public int getCurrentItemId() {
        return currentItemId;
    }
}

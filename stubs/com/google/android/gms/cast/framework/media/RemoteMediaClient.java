/** Stand-in for Cast's RemoteMediaClient (com.google.android.gms:play-services-cast-framework, stand-in here): keeps the receiver's queue. */
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class RemoteMediaClient {

    private final List<MediaQueueItem> queue = new ArrayList<>();
    private int lastItemId;
    private int currentItemId;

    /**
     * Returns nothing and applies at once, while Cast returns a PendingResult the receiver
     * answers; repeat mode and custom data are dropped.
     */
    public void queueLoad(MediaQueueItem[] items, int startIndex, int repeatMode, JSONObject customData) {
        queue.clear();
        currentItemId = 0;
        queueInsertItems(items, 0, customData);
        if (startIndex >= 0 && startIndex < queue.size()) {
            currentItemId = queue.get(startIndex).getItemId();
        }
    }

    /** Inserts before the item with that id, or at the end when no item has it. */
    public void queueInsertItems(MediaQueueItem[] items, int insertBeforeItemId, JSONObject customData) {
        int index = queue.size();
        for (int i = 0; i < queue.size(); i++) {
            if (queue.get(i).getItemId() == insertBeforeItemId) {
                index = i;
            }
        }
        for (MediaQueueItem item : items) {
            queue.add(index++, new MediaQueueItem(item, ++lastItemId));
        }
    }

    public void queueInsertAndPlayItem(MediaQueueItem item, int insertBeforeItemId, JSONObject customData) {
        queueInsertItems(new MediaQueueItem[]{item}, insertBeforeItemId, customData);
        currentItemId = lastItemId;
    }

    public void queueAppendItem(MediaQueueItem item, JSONObject customData) {
        queueInsertItems(new MediaQueueItem[]{item}, 0, customData);
    }

    public void queueJumpToItem(int itemId, JSONObject customData) {
        for (MediaQueueItem item : queue) {
            if (item.getItemId() == itemId) {
                currentItemId = itemId;
            }
        }
    }

    public void queueRemoveItem(int itemId, JSONObject customData) {
        queue.removeIf(item -> item.getItemId() == itemId);
        if (currentItemId == itemId) {
            currentItemId = queue.isEmpty() ? 0 : queue.get(0).getItemId();
        }
    }

    /** Null while the queue is empty. */
    public MediaStatus getMediaStatus() {
        return queue.isEmpty() ? null : new MediaStatus(new ArrayList<>(queue), currentItemId);
    }
}

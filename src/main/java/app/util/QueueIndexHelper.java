package app.util;

import queue.CastQueueManager;

/** Item ids to insert before, from queue positions. */
public final class QueueIndexHelper {

    /** Id of the item offset places after position, so a new item lands there; 0 appends. */
    public static int computeIndex(int position, int offset, CastQueueManager queue) {
        int index = position + offset;
        return index < queue.getCount() ? queue.getItem(index).getItemId() : 0;
    }

    public static int getInsertIndex(int position, int offset, CastQueueManager queue) {
        return computeIndex(position, offset, queue);
    }
}

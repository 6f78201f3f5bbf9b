package queueindex;

import app.util.QueueIndexHelper;
import queue.CastQueueManager;

/** Positions in the Cast queue as the receiver addresses them (by item id). */
public final class QueueIndex {

    private QueueIndex() {
    }

    /** The item id of the queue item offset places after position: new items are inserted before it. */
    public static int offset(int position, int offset, CastQueueManager queue) {
        return QueueIndexHelper.computeIndex(position, offset, queue);
    }
}

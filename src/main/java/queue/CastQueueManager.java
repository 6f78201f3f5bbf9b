package queue;

import android.content.Context;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The cast receiver's queue as the app shows it: the items and the current item of the connected
 * session's remote media client. Positions are indexes in that queue. While no session is
 * connected the queue is empty. queueId holds the items of a queue kept on the phone (active).
 */
public final class CastQueueManager {

    private static CastQueueManager instance;

    private final Context context;
    public boolean active;
    public final List<MediaQueueItem> queueId = new ArrayList<>();
    /** The phone-side queue's flag and items under the names the cast menus read them by. */
    public boolean detached, detachedQueue, needsRebuild, enabled, isActive, queueActive;
    public final List<MediaQueueItem> items = queueId, queue = queueId, queueItems = queueId;

    private CastQueueManager(Context context) {
        this.context = context;
    }

    public static synchronized CastQueueManager getInstance(Context context) {
        if (instance == null) {
            instance = new CastQueueManager(context.getApplicationContext());
        }
        return instance;
    }

    private RemoteMediaClient client() {
        CastSession session = CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
        return session == null ? null : session.getRemoteMediaClient();
    }

    private MediaStatus status() {
        RemoteMediaClient client = client();
        return client == null ? null : client.getMediaStatus();
    }

    public List<MediaQueueItem> getItems() {
        if (active) {
            return queueId;
        }
        MediaStatus status = status();
        return status == null ? Collections.emptyList() : status.getQueueItems();
    }

    public int getCount() {
        return getItems().size();
    }

    public int getSize() {
        return getCount();
    }

    public int size() {
        return getCount();
    }

    public int getQueueCount() {
        return getCount();
    }

    public MediaQueueItem getItem(int position) {
        return getItems().get(position);
    }

    public int getCurrentItemId() {
        MediaStatus status = status();
        return status == null ? 0 : status.getCurrentItemId();
    }

    /** Index of the item with that id, or -1. */
    public int getPositionByItemId(int itemId) {
        List<MediaQueueItem> items = getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemId() == itemId) {
                return i;
            }
        }
        return -1;
    }

    public int getPosition(int itemId) {
        return getPositionByItemId(itemId);
    }

    /** The current item's id, as the cast menus read it (they insert before it and look its position up). */
    public int getCurrentIndex() {
        return getCurrentItemId();
    }

    /** Position of the item with that id: the cast menus' play-next goes in after it. */
    public int getNextIndex(int itemId) {
        return getPositionByItemId(itemId);
    }

    public void moveItem(int fromPosition, int toPosition) {
        List<MediaQueueItem> items = new ArrayList<>(getItems());
        items.add(toPosition, items.remove(fromPosition));
        reload(items);
    }

    public void removeFromQueue(int position) {
        List<MediaQueueItem> items = new ArrayList<>(getItems());
        items.remove(position);
        reload(items);
    }

    private void reload(List<MediaQueueItem> items) {
        if (active) {
            queueId.clear();
            queueId.addAll(items);
            return;
        }
        RemoteMediaClient client = client();
        if (client != null) {
            int currentIndex = getPositionByItemId(getCurrentItemId());
            int start = Math.max(0, items.indexOf(currentIndex >= 0 ? getItem(currentIndex) : null));
            client.queueLoad(items.toArray(new MediaQueueItem[0]), start, 0, null);
        }
    }
}

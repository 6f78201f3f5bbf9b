/*
 * Sends a MediaInfo to a Cast receiver's queue from a popup-menu choice, with the mode deciding
 * where the Context comes from. Mode 0 takes it directly from the first constructor argument. Any
 * other mode takes a DownloadController.DownloadHandler, uses the context of its enclosing
 * controller, and builds the item with a preload time. In both modes the click consults the
 * CastQueueManager singleton and then loads, inserts or appends through RemoteMediaClient. It
 * opens the expanded controls for play-now and shows a toast for play-next or add-to-queue.
 */
package app.ui.listeners2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.telsavo.R;
import com.telsavo.ui.player.cast.ExpandedControlsActivity;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import app.ads.DownloadController;
import app.cast.utils.QueueItemFactory;
import queue.CastQueueManager;
import app.util.QueueIndexHelper;

public final class CastQueueMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final int mode;
    /**
     * value holds a Context in mode 0 and a DownloadController.DownloadHandler in any other mode.
     * holder holds the MediaInfo and item holds the RemoteMediaClient, as the constructor assigns
     * them.
     */
    public final Object value;
    public final Object holder;
    public final Object item;

    public CastQueueMenuListener(int i, Object obj, MediaInfo mediaInfo, RemoteMediaClient remoteMediaClient) {
        this.mode = i;
        this.value = obj;
        this.holder = mediaInfo;
        this.item = remoteMediaClient;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = this.mode;
        String str = null;
        boolean z = true;
        Object obj = this.item;
        Object obj2 = this.holder;
        Object obj3 = this.value;
        switch (i) {
            case 0: {
                // If an argument has the wrong type for this mode, the cast throws
                // ClassCastException before any remote call is made.
                Context context = (Context) obj3;
                MediaInfo mediaInfo = (MediaInfo) obj2;
                RemoteMediaClient remoteMediaClient2 = (RemoteMediaClient) obj;
                CastQueueManager queueManager = CastQueueManager.getInstance(context);
                MediaQueueItem build = new MediaQueueItem.Builder(mediaInfo).setAutoplay(true).build();
                MediaQueueItem[] mediaQueueItemArr = {build};
                // When the local queue is detached and has items, the local list plus the new item
                // is reloaded on the receiver in one call. Play-next is not supported in this
                // state.
                if (queueManager.detached && queueManager.getCount() > 0) {
                    if (menuItem.getItemId() != R.id.action_play_now && menuItem.getItemId() != R.id.action_add_to_queue) {
                        return false;
                    }
                    // Starts at the index equal to the local count, with repeat mode 0 (repeat off
                    // in the Cast library). For example, 2 local items start playback at index 2.
                    remoteMediaClient2.queueLoad(QueueItemFactory.create(queueManager.items, build), queueManager.getCount(), 0, null);
                } else if (queueManager.getCount() == 0) {
                    // With an empty local queue, only the new item is loaded, at index 0. Any menu
                    // id is handled here and returns true.
                    remoteMediaClient2.queueLoad(mediaQueueItemArr, 0, 0, null);
                } else {
                    int i2 = queueManager.getCurrentItemId();
                    if (menuItem.getItemId() == R.id.action_play_now) {
                        remoteMediaClient2.queueInsertAndPlayItem(build, i2, null);
                    } else if (menuItem.getItemId() == R.id.action_play_next) {
                        int i3 = queueManager.getPositionByItemId(i2);
                        // If the current item is already last, the new item is appended. Otherwise
                        // it is inserted before the id that QueueIndexHelper computes from the
                        // current position plus 1.
                        if (i3 == queueManager.getCount() - 1) {
                            remoteMediaClient2.queueAppendItem(build, null);
                        } else {
                            remoteMediaClient2.queueInsertItems(mediaQueueItemArr, QueueIndexHelper.computeIndex(i3, 1, queueManager), null);
                        }
                        str = context.getString(R.string.queue_item_added_to_play_next);
                    } else {
                        if (menuItem.getItemId() != R.id.action_add_to_queue) {
                            return false;
                        }
                        remoteMediaClient2.queueAppendItem(build, null);
                        str = context.getString(R.string.queue_item_added_to_queue);
                    }
                }
                // The expanded controls open for play-now in every queue state; a toast appears
                // only where str was set.
                if (menuItem.getItemId() == R.id.action_play_now) {
                    context.startActivity(new Intent(context, ExpandedControlsActivity.class));
                }
                if (!TextUtils.isEmpty(str)) {
                    Toast.makeText(context, str, 0).show();
                }
                return z;
            }
            default: {
                DownloadController.DownloadHandler downloadHandler = (DownloadController.DownloadHandler) obj3;
                MediaInfo mediaInfo2 = (MediaInfo) obj2;
                RemoteMediaClient remoteMediaClient3 = (RemoteMediaClient) obj;
                DownloadController downloadController = downloadHandler.outer;
                // The context for the queue manager, the strings, the activity launch and the
                // toast all come from the handler's enclosing DownloadController.
                CastQueueManager queueManager = CastQueueManager.getInstance(downloadController.context);
                // Unlike mode 0, this item asks the receiver to start preloading it 2.0 seconds
                // before the preceding item ends.
                MediaQueueItem build = new MediaQueueItem.Builder(mediaInfo2).setAutoplay(true).setPreloadTime(2.0d).build();
                MediaQueueItem[] mediaQueueItemArr = {build};
                // From here on, the flow matches mode 0 branch by branch.
                if (queueManager.detached && queueManager.getCount() > 0) {
                    if (menuItem.getItemId() != R.id.action_play_now && menuItem.getItemId() != R.id.action_add_to_queue) {
                        return false;
                    }
                    remoteMediaClient3.queueLoad(QueueItemFactory.create(queueManager.items, build), queueManager.getCount(), 0, null);
                } else if (queueManager.getCount() == 0) {
                    remoteMediaClient3.queueLoad(mediaQueueItemArr, 0, 0, null);
                } else {
                    int i2 = queueManager.getCurrentItemId();
                    if (menuItem.getItemId() == R.id.action_play_now) {
                        remoteMediaClient3.queueInsertAndPlayItem(build, i2, null);
                    } else if (menuItem.getItemId() == R.id.action_play_next) {
                        int i3 = queueManager.getPositionByItemId(i2);
                        if (i3 == queueManager.getCount() - 1) {
                            remoteMediaClient3.queueAppendItem(build, null);
                        } else {
                            remoteMediaClient3.queueInsertItems(mediaQueueItemArr, QueueIndexHelper.computeIndex(i3, 1, queueManager), null);
                        }
                        str = downloadController.context.getString(R.string.queue_item_added_to_play_next);
                    } else {
                        if (menuItem.getItemId() != R.id.action_add_to_queue) {
                            return false;
                        }
                        remoteMediaClient3.queueAppendItem(build, null);
                        str = downloadController.context.getString(R.string.queue_item_added_to_queue);
                    }
                }
                if (menuItem.getItemId() == R.id.action_play_now) {
                    Intent intent = new Intent(downloadController.context, ExpandedControlsActivity.class);
                    downloadController.context.startActivity(intent);
                }
                if (!TextUtils.isEmpty(str)) {
                    Toast.makeText(downloadController.context, str, 0).show();
                }
                return z;
            }
        }
    }
}

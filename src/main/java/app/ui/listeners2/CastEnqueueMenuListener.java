/*
 * Handles a popup-menu choice that sends one piece of media to a Cast receiver's queue. The click
 * wraps the held MediaInfo in an autoplay queue item. It then reads the CastQueueManager singleton
 * to learn whether the local queue is detached, empty or in step with the receiver, and calls
 * RemoteMediaClient to load, insert or append. After the remote call it opens the expanded
 * controls screen for play-now and shows a short toast for play-next and add-to-queue. The mode
 * only selects a switch branch, and both branches run the same steps.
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

import app.cast.utils.QueueItemFactory;
import queue.CastQueueManager;
import app.util.QueueIndexHelper;

public final class CastEnqueueMenuListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * Picks the switch branch in onMenuItemClick; 0 takes case 0, and any other value takes the
     * default branch, which does the same work.
     */
    public final int mode;
    public final Context context;
    public final MediaInfo mediaInfo;
    public final RemoteMediaClient remoteMediaClient;

    public CastEnqueueMenuListener(Context context, MediaInfo mediaInfo, RemoteMediaClient remoteMediaClient, int i) {
        this.mode = i;
        this.context = context;
        this.mediaInfo = mediaInfo;
        this.remoteMediaClient = remoteMediaClient;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = this.mode;
        String str = null;
        RemoteMediaClient remoteMediaClient = this.remoteMediaClient;
        boolean z = true;
        MediaInfo mediaInfo = this.mediaInfo;
        Context context = this.context;
        switch (i) {
            case 0: {
                CastQueueManager queueManager = CastQueueManager.getInstance(context);
                // Autoplay makes the receiver start this item by itself once it becomes the
                // current item in the queue.
                MediaQueueItem build = new MediaQueueItem.Builder(mediaInfo).setAutoplay(true).build();
                MediaQueueItem[] mediaQueueItemArr = {build};
                // A detached local queue that has items is rebuilt on the receiver in one call
                // from the whole local list plus the new item. Only play-now and add-to-queue are
                // accepted here, so play-next returns false.
                if (queueManager.detached && queueManager.getCount() > 0) {
                    if (menuItem.getItemId() != R.id.action_play_now && menuItem.getItemId() != R.id.action_add_to_queue) {
                        return false;
                    }
                    // The start index is the local count, and repeat mode 0 is the Cast library's
                    // repeat-off. For example, with 3 local items playback starts at index 3, the
                    // fourth entry of the loaded array.
                    remoteMediaClient.queueLoad(QueueItemFactory.create(queueManager.items, build), queueManager.getCount(), 0, null);
                } else if (queueManager.getCount() == 0) {
                    remoteMediaClient.queueLoad(mediaQueueItemArr, 0, 0, null);
                } else {
                    // In an attached, non-empty queue, edits are made relative to the item the
                    // manager reports as current.
                    int i2 = queueManager.getCurrentItemId();
                    if (menuItem.getItemId() == R.id.action_play_now) {
                        // Inserts the new item before the current item id and starts playing it.
                        remoteMediaClient.queueInsertAndPlayItem(build, i2, null);
                    } else if (menuItem.getItemId() == R.id.action_play_next) {
                        int i3 = queueManager.getPositionByItemId(i2);
                        // If the current item is last, appending already places the new item next.
                        // For example, count 4 and position 3 take this path.
                        if (i3 == queueManager.getCount() - 1) {
                            remoteMediaClient.queueAppendItem(build, null);
                        } else {
                            // Otherwise the value from QueueIndexHelper.computeIndex(position, 1,
                            // manager) is passed where the Cast API expects the item id to insert
                            // before.
                            remoteMediaClient.queueInsertItems(mediaQueueItemArr, QueueIndexHelper.computeIndex(i3, 1, queueManager), null);
                        }
                        str = context.getString(R.string.queue_item_added_to_play_next);
                    } else {
                        if (menuItem.getItemId() != R.id.action_add_to_queue) {
                            return false;
                        }
                        remoteMediaClient.queueAppendItem(build, null);
                        str = context.getString(R.string.queue_item_added_to_queue);
                    }
                }
                // Checked after the queue call, so the expanded controls open for play-now in
                // every branch that handled it.
                if (menuItem.getItemId() == R.id.action_play_now) {
                    context.startActivity(new Intent(context, ExpandedControlsActivity.class));
                }
                // str stays null for play-now, for a detached queue and for an empty queue, so
                // only play-next and add-to-queue in an attached queue show a toast. The 0 is
                // Toast.LENGTH_SHORT.
                if (!TextUtils.isEmpty(str)) {
                    Toast.makeText(context, str, 0).show();
                }
                return z;
            }
            // Runs the same steps as case 0 for any mode value other than 0.
            default: {
                CastQueueManager queueManager = CastQueueManager.getInstance(context);
                MediaQueueItem build = new MediaQueueItem.Builder(mediaInfo).setAutoplay(true).build();
                MediaQueueItem[] mediaQueueItemArr = {build};
                if (queueManager.detached && queueManager.getCount() > 0) {
                    if (menuItem.getItemId() != R.id.action_play_now && menuItem.getItemId() != R.id.action_add_to_queue) {
                        return false;
                    }
                    remoteMediaClient.queueLoad(QueueItemFactory.create(queueManager.items, build), queueManager.getCount(), 0, null);
                } else if (queueManager.getCount() == 0) {
                    remoteMediaClient.queueLoad(mediaQueueItemArr, 0, 0, null);
                } else {
                    int i2 = queueManager.getCurrentItemId();
                    if (menuItem.getItemId() == R.id.action_play_now) {
                        remoteMediaClient.queueInsertAndPlayItem(build, i2, null);
                    } else if (menuItem.getItemId() == R.id.action_play_next) {
                        int i3 = queueManager.getPositionByItemId(i2);
                        if (i3 == queueManager.getCount() - 1) {
                            remoteMediaClient.queueAppendItem(build, null);
                        } else {
                            remoteMediaClient.queueInsertItems(mediaQueueItemArr, QueueIndexHelper.computeIndex(i3, 1, queueManager), null);
                        }
                        str = context.getString(R.string.queue_item_added_to_play_next);
                    } else {
                        if (menuItem.getItemId() != R.id.action_add_to_queue) {
                            return false;
                        }
                        remoteMediaClient.queueAppendItem(build, null);
                        str = context.getString(R.string.queue_item_added_to_queue);
                    }
                }
                if (menuItem.getItemId() == R.id.action_play_now) {
                    context.startActivity(new Intent(context, ExpandedControlsActivity.class));
                }
                if (!TextUtils.isEmpty(str)) {
                    Toast.makeText(context, str, 0).show();
                }
                return z;
            }
        }
    }
}

/*
 * Sends one piece of media to a Cast receiver when a popup-menu entry is chosen. The holder in d
 * supplies the context, e is the media and f is the remote client. The media is wrapped in one
 * autoplay queue item, and a queue call is picked from the shared queue manager's state (detached,
 * empty or active) and the menu id. Afterwards the code may open the expanded controls screen and
 * show a short toast. The returned flag tells the menu whether the click was handled.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;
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

import app.ads.AdHost;

import queue.CastQueueManager;

import app.cast.util.QueueItemBuilder;


import queueindex.QueueIndex;


import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Shared callback whose behaviour depends on the interface it is called through and on {@link #c}.
 */
public final class q_2 implements PopupMenu.OnMenuItemClickListener {

    public final int c;

    public final Object d;

    public final Object e;

    public final Object f;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        AdHost.AdHolder holder = (AdHost.AdHolder) this.d;
        MediaInfo mediaInfo = (MediaInfo) this.e;
        RemoteMediaClient activityTag = (RemoteMediaClient) this.f;
        AdHost host = holder.host;
        CastQueueManager castQueue = CastQueueManager.getInstance(host.context);
        MediaQueueItem.Builder builder = new MediaQueueItem.Builder(mediaInfo);
        boolean flag = true;
        // Autoplay plus a 2-second preload lets the receiver start buffering this item before the
        // one ahead of it ends, and every branch below reuses this same item.
        MediaQueueItem newItem = builder.setAutoplay(true).setPreloadTime(2D).build();
        MediaQueueItem[] mediaQueueItems = {
            newItem
        };
        String message = null;
        // A detached queue that has items is reloaded, not edited: the stored items plus the new
        // one are loaded with the start index set to the current count, e.g. 3 stored items start
        // at index 3, and repeat mode 0 means no repeat. Play next returns false here.
        if (castQueue.detached && castQueue.getCount() > 0) {
            if (item.getItemId() == R.id.action_play_now
                || item.getItemId() == R.id.action_add_to_queue) {
                activityTag.queueLoad(QueueItemBuilder.build(castQueue.items, newItem),
                    castQueue.getCount(), 0, null);
            } else {
                flag = false;
            }
        } else if (castQueue.getCount() == 0) {
            activityTag.queueLoad(mediaQueueItems, 0, 0,
                null);
        } else {
            // This is an item id, not a position; queueInsertAndPlayItem inserts before the item
            // with that id.
            int currentIndex = castQueue.getCurrentItemId();
            if (item.getItemId() == R.id.action_play_now) {
                activityTag.queueInsertAndPlayItem(newItem, currentIndex,
                    null);
            } else {
                if (item.getItemId() == R.id.action_play_next) {
                    int nextIndex = castQueue.getPositionByItemId(currentIndex);
                    // If the current item is at the last position (e.g. position 4 of 5), the new
                    // item is appended; otherwise it is inserted where QueueIndex.offset puts one
                    // past the current position.
                    if (nextIndex == castQueue.getCount() - 1) {
                        activityTag.queueAppendItem(newItem, null);
                    } else {
                        activityTag.queueInsertItems(mediaQueueItems,
                            QueueIndex.offset(nextIndex, 1, castQueue), null);
                    }
                    message = host.context.getString(R.string.queue_item_added_to_play_next);
                } else if (item.getItemId() == R.id.action_add_to_queue) {
                    activityTag.queueAppendItem(newItem, null);
                    message = host.context.getString(R.string.queue_item_added_to_queue);
                } else {
                    flag = false;
                }
            }
        }
        // Play now opens the expanded controls in every branch, after the queue call has been
        // sent.
        if (item.getItemId() == R.id.action_play_now) {
            Intent intent = new Intent(host.context, ExpandedControlsActivity.class);
            host.context.startActivity(intent);
        }
        if (!TextUtils.isEmpty(message)) {
            // Duration 0 is Toast.LENGTH_SHORT; only the play-next and add-to-queue paths of an
            // active queue set a message.
            Toast.makeText(host.context, message, 0).show();
        }
        return flag;
    }

    public q_2(int kind, Object first, Object second, Object third) {

        this.c = kind;
        this.d = first;
        this.e = second;
        this.f = third;
    }

}

/*
 * Turns a popup-menu choice on a cast item into Cast queue calls on a RemoteMediaClient. Which
 * call runs depends on the menu id and on the state of the CastQueueManager singleton. The
 * constructor keeps its arguments in Object-typed fields, and onMenuItemClick casts them back
 * before handing them to the static handleCastMenuClick, which does all the work. After the queue
 * call, the method may open the expanded controls screen or the web caster, or show a short toast.
 */
package app.cast.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import app.ads3.ViewUtils;
import media.MediaItem2;
import app.util.QueueIndexHelper;
import androidx.appcompat.widget.PopupMenu;

import com.telsavo.R;
import com.telsavo.ui.player.cast.ExpandedControlsActivity;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import queue.CastQueueManager;
import app.cast.utils.QueueItemFactory;


/**
 * The cast menu of a continue-watching row: play now, play next, add to queue, web caster.
 */
public final class CastMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final Object menuOwner; // EmbedPlayerHost.ConfirmHandler on cast menu, com.my.target.q_2.a_2 on ad menu
    public final String itemLabel;
    public final Object mediaInfo; // com.google.android.gms.cast.MediaInfo on cast menu, com.my.target.j_2 on ad menu
    public final Object remoteClient; // com.google.android.gms.cast.framework.media.RemoteMediaClient on cast menu, android.content.Context on ad menu
    public final Object callback; // app.media.MediaItem2 on cast menu, com.my.target.q_2.b_2 on ad menu

    public  CastMenuItemListener(EmbedPlayerHost.ConfirmHandler handler, MediaInfo mediaInfo, RemoteMediaClient remoteMediaClient, String label, MediaItem2 mediaItem) {
        this.menuOwner = handler;
        this.mediaInfo = mediaInfo;
        this.remoteClient = remoteMediaClient;
        this.itemLabel = label;
        this.callback = mediaItem;
    }

    /**
     * Returns true when the click was handled and false when the menu id does not apply to the
     * current queue state. The web-caster id passes only the empty-queue branch, because the other
     * two branches reject it. So the web caster opens only when the queue size is 0.
     */
    public static  boolean handleCastMenuClick(MenuItem item, EmbedPlayerHost.ConfirmHandler handler, MediaInfo mediaInfo, RemoteMediaClient remoteMediaClient, String label, MediaItem2 mediaItem) {
        EmbedPlayerHost host = handler.host;
        CastQueueManager queueManager = CastQueueManager.getInstance(host.context);
        // One autoplay item with a 2-second preload. It feeds every queue call below, either on
        // its own or wrapped in the one-element array.
        MediaQueueItem item3 = new MediaQueueItem.Builder(mediaInfo).setAutoplay(true).setPreloadTime(2.0d).build();
        MediaQueueItem[] items = {item3};
        Context context = host.context;

        String toast = null;
        // Active queue with entries: only play now and add to queue are accepted. Both reload the
        // whole queue built by QueueItemFactory from the queue id and the new item, with the old
        // size as the start index, for example 3 for a three-item queue.
        if (queueManager.active && queueManager.getSize() > 0) {
            if (item.getItemId() != R.id.action_play_now && item.getItemId() != R.id.action_add_to_queue) {
                return false;
            }
            remoteMediaClient.queueLoad(QueueItemFactory.create(queueManager.queueId, item3), queueManager.getSize(), 0, null);
        } else if (queueManager.getSize() == 0) {
            remoteMediaClient.queueLoad(items, 0, 0, null);
        } else {
            // Inactive queue that still has entries: the item is inserted relative to the queue
            // manager's current index.
            int currentIndex = queueManager.getCurrentIndex();
            if (item.getItemId() == R.id.action_play_now) {
                remoteMediaClient.queueInsertAndPlayItem(item3, currentIndex, null);
            } else if (item.getItemId() == R.id.action_play_next) {
                int nextIndex = queueManager.getNextIndex(currentIndex);
                // If the next index is the last slot, the item is appended. Otherwise it is
                // inserted at the index QueueIndexHelper computes from the next index and an
                // offset of 1.
                if (nextIndex == queueManager.getSize() - 1) {
                    remoteMediaClient.queueAppendItem(item3, null);
                } else {
                    remoteMediaClient.queueInsertItems(
                            items,
                            QueueIndexHelper.computeIndex(nextIndex, 1, queueManager),
                            null
                    );
                }
                toast = context.getString(R.string.queue_item_added_to_play_next);
            } else {
                if (item.getItemId() != R.id.action_add_to_queue) {
                    return false;
                }
                remoteMediaClient.queueAppendItem(item3, null);
                toast = context.getString(R.string.queue_item_added_to_queue);
            }
        }

        // Only play now opens ExpandedControlsActivity, in whichever branch accepted the click.
        if (item.getItemId() == R.id.action_play_now) {
            context.startActivity(new Intent(context, ExpandedControlsActivity.class));
        }
        if (item.getItemId() == R.id.action_play_web_caster) {
            ViewUtils.openWebCaster(context, mediaItem, host.settings, label);
        }
        // The toast text is set only by play next and add to queue in the inactive-queue branch,
        // so the other paths show no toast.
        if (!TextUtils.isEmpty(toast)) {

            Toast.makeText(context,toast,Toast.LENGTH_SHORT).show();

        }
        return true;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // The casts succeed because the only constructor accepts exactly these types.
        return handleCastMenuClick(
                item,
                (EmbedPlayerHost.ConfirmHandler) menuOwner,
                (MediaInfo) mediaInfo,
                (RemoteMediaClient) remoteClient,
                itemLabel,
                (MediaItem2) callback
        );
    }

}

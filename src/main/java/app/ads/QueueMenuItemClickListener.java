/*
 * Handles a choice from a cast popup menu by putting one media item into the remote receiver's
 * queue. Afterward it may open the expanded controls screen and show a toast. The item becomes an
 * autoplay queue item with a two-second preload, and the CastQueueManager state picks the path. An
 * active non-empty queue is reloaded with the item added, and an empty queue is loaded with only
 * the item. Otherwise the item is played now, inserted next or appended, depending on the menu id.
 */
package app.ads;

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

import queue.CastQueueManager;
import app.cast.util.QueueItemBuilder;
import app.util.QueueIndexHelper;

public final class QueueMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final DownloadQueue.DetailsHandler owner;
    public final MediaInfo mediaInfo;
    public final RemoteMediaClient remoteClient;


    public QueueMenuItemClickListener(DownloadQueue.DetailsHandler detailsHandler, MediaInfo mediaInfo, RemoteMediaClient remoteMediaClient) {
        this.owner = detailsHandler;
        this.mediaInfo = mediaInfo;
        this.remoteClient = remoteMediaClient;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        DownloadQueue downloadQueue = this.owner.outer;
        CastQueueManager castQueueManager = CastQueueManager.getInstance(downloadQueue.context);
        MediaQueueItem build = new MediaQueueItem.Builder(this.mediaInfo).setAutoplay(true).setPreloadTime(2.0d).build();
        MediaQueueItem[] mediaQueueItemArr = {build};
        boolean isActive = castQueueManager.isActive;
        RemoteMediaClient remoteMediaClient = this.remoteClient;
        String str = null;
        // With an active non-empty queue, only play-now and add-to-queue are handled. Both reload
        // the whole queue built from the stored queue plus the item, starting at position size()
        // of the old queue.
        if (isActive && castQueueManager.size() > 0) {
            if (menuItem.getItemId() != R.id.action_play_now && menuItem.getItemId() != R.id.action_add_to_queue) {
                return false;
            }
            remoteMediaClient.queueLoad(QueueItemBuilder.build(castQueueManager.queue, build), castQueueManager.size(), 0, null);
        } else if (castQueueManager.size() == 0) {
            remoteMediaClient.queueLoad(mediaQueueItemArr, 0, 0, null);
        } else {
            int currentIndex = castQueueManager.getCurrentIndex();
            if (menuItem.getItemId() == R.id.action_play_now) {
                remoteMediaClient.queueInsertAndPlayItem(build, currentIndex, null);
            } else if (menuItem.getItemId() == R.id.action_play_next) {
                int nextIndex = castQueueManager.getNextIndex(currentIndex);
                // When the next index is the last position, appending puts the item after it.
                // Otherwise the value from QueueIndexHelper.computeIndex with offset 1 is passed
                // as the item id to insert before.
                if (nextIndex == castQueueManager.size() - 1) {
                    remoteMediaClient.queueAppendItem(build, null);
                } else {
                    remoteMediaClient.queueInsertItems(mediaQueueItemArr, QueueIndexHelper.computeIndex(nextIndex, 1, castQueueManager), null);
                }
                str = downloadQueue.context.getString(R.string.queue_item_added_to_play_next);
            } else {
                if (menuItem.getItemId() != R.id.action_add_to_queue) {
                    return false;
                }
                remoteMediaClient.queueAppendItem(build, null);
                str = downloadQueue.context.getString(R.string.queue_item_added_to_queue);
            }
        }
        // Play-now opens the expanded controls on every path that reaches here, including the
        // reload and empty-queue paths.
        if (menuItem.getItemId() == R.id.action_play_now) {
            downloadQueue.context.startActivity(new Intent(downloadQueue.context, ExpandedControlsActivity.class));
        }
        // str stays null on the reload, empty-queue and play-now paths, so a toast shows only for
        // play-next and add-to-queue.
        if (!TextUtils.isEmpty(str)) {
            Toast.makeText(downloadQueue.context, str, Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}

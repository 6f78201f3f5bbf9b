/*
 * Serves two unrelated callbacks, and the meaning of its three slots depends on which one fires.
 * As a popup-menu listener the slots are a favourites click handler, a cast MediaInfo and a
 * RemoteMediaClient. As an AdMob reward listener they are a details activity, an anime model and a
 * media item. The menu path builds one autoplaying queue item, then loads, inserts or appends it
 * on the cast client, depending on the shared queue manager's state and the chosen menu entry.
 */
package app.search;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import queue.CastQueueManager;
import app.cast.util.QueueItemBuilder;
import app.util.QueueIndexHelper;
import media.AnimeModel;
import media.MediaItem2;
import com.telsavo.R;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;



public final class CallbackDispatcher implements PopupMenu.OnMenuItemClickListener,
        OnUserEarnedRewardListener {

    /**
     * The slots are typed only by the casts made at use, so passing the wrong kinds for the
     * callback that fires throws ClassCastException.
     */
    public CallbackDispatcher(Object owner, Object slot2, Object slot3) {
        this.first = owner; this.second = slot2; this.third = slot3;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem mi) {
        FavouritesAdapter.FavouritesClickHandler h = (FavouritesAdapter.FavouritesClickHandler)first;
        MediaInfo media = (MediaInfo)second; RemoteMediaClient client = (RemoteMediaClient)third;
        FavouritesAdapter a = h.adapter;
        CastQueueManager qm = CastQueueManager.getInstance(a.context);
        MediaQueueItem.Builder qb = new MediaQueueItem.Builder(media);
        // The Cast queue item builder takes the preload time in seconds.
        MediaQueueItem qi = qb.setAutoplay(true).setPreloadTime(2.0).build();
        MediaQueueItem[] qArr = new MediaQueueItem[]{qi};
        String tag = null;
        // With an active, non-empty queue, play-now and add-to-queue both reload the whole queue:
        // the existing items plus the new one, starting at index qm.getSize(), the new item's
        // slot. Play-next is refused by returning false.
        if (qm.queueActive && qm.getSize() > 0) {
            if (mi.getItemId() == R.id.action_play_now || mi.getItemId() == R.id.action_add_to_queue)
                client.queueLoad(QueueItemBuilder.build(qm.queueItems, qi), qm.getSize(), 0, null);
            else return false;
        } else if (qm.getSize() == 0) client.queueLoad(qArr, 0, 0, null);
        else {
            // Here the queue has items but is not active, so the new item is placed relative to
            // the current index.
            int sz = qm.getCurrentIndex();
            if (mi.getItemId() == R.id.action_play_now) client.queueInsertAndPlayItem(qi, sz, null);
            else if (mi.getItemId() == R.id.action_play_next) {
                int next = qm.getNextIndex(sz);
                // Example: with size 5 and a next index of 4, the next slot is the last one, so
                // appending is enough; otherwise the item is inserted at the computed index.
                if (next == qm.getSize() - 1) client.queueAppendItem(qi, null);
                else client.queueInsertItems(qArr, QueueIndexHelper.computeIndex(next, 1, qm), null);
                tag = a.context.getString(R.string.queue_item_added_to_play_next);
            } else if (mi.getItemId() == R.id.action_add_to_queue) {
                client.queueAppendItem(qi, null); tag = a.context.getString(R.string.queue_item_added_to_queue);
            } else return false;
        }
        // Play-now also opens the expanded cast controls, whichever branch loaded the item.
        if (mi.getItemId() == R.id.action_play_now) {
            Intent ti = new Intent(a.context, com.telsavo.ui.player.cast.ExpandedControlsActivity.class);
            a.context.startActivity(ti);
        }
        // Only play-next and add-to-queue in the inactive-queue branch set a message, so the other
        // paths show no toast.
        if (!android.text.TextUtils.isEmpty(tag)) android.widget.Toast.makeText(a.context, tag, android.widget.Toast.LENGTH_SHORT).show();
        return true;
    }

    @Override
    public final void onUserEarnedReward(RewardItem reward) {
        com.telsavo.ui.seriedetails.SerieDetailsActivity sdr = (com.telsavo.ui.seriedetails.SerieDetailsActivity)first;
        AnimeModel anime = (AnimeModel)second; MediaItem2 item = (MediaItem2)third;
        int defVal = com.telsavo.ui.seriedetails.SerieDetailsActivity.DEFAULT_INT;
        sdr.loadSourcesAndPlay(anime, item);
    }

    public final Object first; public final Object second; public final Object third;
}

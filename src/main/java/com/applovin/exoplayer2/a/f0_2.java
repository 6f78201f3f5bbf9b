/*
 * Handles clicks in a cast popup menu by adding the chosen media to the receiver's queue through a
 * RemoteMediaClient. The three branches run the same queue logic and differ only in how they reach
 * a Context: through a media adapter's view holder, a download controller's view holder, or a cast
 * media view. Each branch wraps the MediaInfo in an autoplaying queue item and picks a queue call
 * from the state of the CastQueueManager singleton and the chosen menu id. It may then open the
 * expanded controls screen and show a short toast. The return value tells PopupMenu whether the
 * click was handled.
 */
package com.applovin.exoplayer2.a;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import app.ads.DownloadController;
import app.ads.MediaAdapter;

import app.cast.util.QueueItemBuilder;
import castview.CastMediaView;

import com.telsavo.R;
import com.telsavo.ui.player.cast.ExpandedControlsActivity;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import queue.CastQueueManager;
import queueindex.QueueIndex;

public final class f0_2
        implements PopupMenu.OnMenuItemClickListener {

    /**
     * Branch selector: 1 and 2 pick the two view holder types, and any other value treats d as a
     * CastMediaView.
     */
    public final int c;
    /**
     * d is the owner used to reach a Context, e is the MediaInfo to queue and f is the
     * RemoteMediaClient. All three are cast on every click, so their types must match c.
     */
    public final Object d, e, f;

    public f0_2(int kind, Object owner, Object info, Object client) {
        c = kind;
        d = owner;
        e = info;
        f = client;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (c) {
            case 1: {
                MediaAdapter.ViewHolder holder = (MediaAdapter.ViewHolder) d;
                MediaInfo mediaInfo = (MediaInfo) e;
                RemoteMediaClient remoteMediaClient = (RemoteMediaClient) f;
                MediaAdapter adapter = holder.outer;
                CastQueueManager castQueueManager = CastQueueManager.getInstance(adapter.context);
                // Autoplay with a preload time of 2.0 seconds lets the receiver start buffering
                // this item before the preceding one ends.
                MediaQueueItem mediaQueueItem = new MediaQueueItem.Builder(mediaInfo).setAutoplay(true).setPreloadTime(2.0).build();
                MediaQueueItem[] items = new MediaQueueItem[]{mediaQueueItem};
                String message = null;

                // Three queue states are handled in order: a detached manager that still holds
                // items, an empty queue, and an attached non-empty queue.
                if (castQueueManager.detached && castQueueManager.getCount() > 0) {
                    if (menuItem.getItemId() == R.id.action_play_now || menuItem.getItemId() == R.id.action_add_to_queue) {
                        // When the manager is detached, the whole queue is reloaded from the
                        // locally held items plus the new one, starting at index getCount() with
                        // repeat off. For example, with 3 held items playback starts at index 3.
                        // Play next is not supported in this state and returns false.
                        remoteMediaClient.queueLoad(QueueItemBuilder.build(castQueueManager.items, mediaQueueItem), castQueueManager.getCount(), 0, null);
                    } else {
                        return false;
                    }
                }
                else if (castQueueManager.getCount() == 0) {
                    // With nothing queued, any menu id, even an unknown one, loads the single item
                    // at index 0 and reports the click as handled. No toast is shown because
                    // message stays null.
                    remoteMediaClient.queueLoad(items, 0, 0, null);
                }
                else {
                    int currentIndex = castQueueManager.getCurrentIndex();

                    if (menuItem.getItemId() == R.id.action_play_now) {
                        // Play now inserts the item using the current index from the manager and
                        // starts playing it.
                        remoteMediaClient.queueInsertAndPlayItem(mediaQueueItem, currentIndex, null);
                    }
                    else if (menuItem.getItemId() == R.id.action_play_next) {
                        int add_offset = 1;
                        int position = castQueueManager.getPosition(currentIndex);

                        // When the current item is last, for example position 4 in a queue of 5,
                        // the new item is appended. Otherwise it is inserted at the index that
                        // QueueIndex.offset computes from the position and an offset of 1.
                        if (position == castQueueManager.getCount() - 1) {
                            remoteMediaClient.queueAppendItem(mediaQueueItem, null);
                        } else {
                            remoteMediaClient.queueInsertItems(items, QueueIndex.offset(position, add_offset, castQueueManager), null);
                        }
                        message = adapter.context.getString(R.string.queue_item_added_to_play_next);
                    }
                    else {
                        // Unknown menu ids end here and return false, so PopupMenu treats the
                        // click as unhandled.
                        if (menuItem.getItemId() != R.id.action_add_to_queue) {
                            boolean isChecked = false;
                            return isChecked;
                        }
                        remoteMediaClient.queueAppendItem(mediaQueueItem, null);
                        message = adapter.context.getString(R.string.queue_item_added_to_queue);
                    }
                }

                // Play now also opens the expanded controls screen in every queue state that
                // reaches this point.
                if (menuItem.getItemId() == R.id.action_play_now) {
                    Intent intent = new Intent(adapter.context, ExpandedControlsActivity.class);
                    adapter.context.startActivity(intent);
                }

                // Only play next and add to queue in the attached state set a message; the
                // duration 0 is Toast.LENGTH_SHORT.
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(adapter.context, message, 0).show();
                }
                return true;
            }
            case 2: {
                DownloadController.ViewHolder holder = (DownloadController.ViewHolder) d;
                MediaInfo mediaInfo = (MediaInfo) e;
                RemoteMediaClient remoteMediaClient = (RemoteMediaClient) f;
                // Same logic as kind 1, with the Context taken from the holder's outer
                // DownloadController.
                DownloadController downloadController = holder.this$0;
                CastQueueManager castQueueManager = CastQueueManager.getInstance(downloadController.context);
                MediaQueueItem mediaQueueItem = new MediaQueueItem.Builder(mediaInfo).setAutoplay(true).setPreloadTime(2.0).build();
                MediaQueueItem[] items = new MediaQueueItem[]{mediaQueueItem};
                String message = null;

                if (castQueueManager.detached && castQueueManager.getCount() > 0) {
                    if (menuItem.getItemId() == R.id.action_play_now || menuItem.getItemId() == R.id.action_add_to_queue) {
                        remoteMediaClient.queueLoad(QueueItemBuilder.build(castQueueManager.items, mediaQueueItem), castQueueManager.getCount(), 0, null);
                    } else {
                        return false;
                    }
                }
                else if (castQueueManager.getCount() == 0) {
                    remoteMediaClient.queueLoad(items, 0, 0, null);
                } else {
                    int currentIndex = castQueueManager.getCurrentIndex();
                    if (menuItem.getItemId() == R.id.action_play_now) {
                        remoteMediaClient.queueInsertAndPlayItem(mediaQueueItem, currentIndex, null);
                    }
                    else if (menuItem.getItemId() == R.id.action_play_next) {
                        int position = castQueueManager.getPosition(currentIndex);
                        int add_offset = 1;

                        if (position == castQueueManager.getCount() - 1) {
                            remoteMediaClient.queueAppendItem(mediaQueueItem, null);
                        }
                        else {
                            remoteMediaClient.queueInsertItems(items, QueueIndex.offset(position, add_offset, castQueueManager), null);
                        }
                        message = downloadController.context.getString(R.string.queue_item_added_to_play_next);
                    }
                    else {
                        if (menuItem.getItemId() != R.id.action_add_to_queue) {
                            boolean isChecked = false;
                            return isChecked;
                        }
                        remoteMediaClient.queueAppendItem(mediaQueueItem, null);
                        message = downloadController.context.getString(R.string.queue_item_added_to_queue);
                    }
                }

                if (menuItem.getItemId() == R.id.action_play_now) {
                    Intent intent = new Intent(downloadController.context, ExpandedControlsActivity.class);
                    downloadController.context.startActivity(intent);
                }
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(downloadController.context, message, 0).show();
                }
                return true;
            }
            default: {
                // Every other kind treats d as a CastMediaView and uses that view's own context.
                CastMediaView view = (CastMediaView) d;
                MediaInfo mediaInfo = (MediaInfo) e;
                RemoteMediaClient remoteMediaClient = (RemoteMediaClient) f;
                Context context = view.context;
                CastQueueManager castQueueManager = CastQueueManager.getInstance(context);
                MediaQueueItem mediaQueueItem = new MediaQueueItem.Builder(mediaInfo).setAutoplay(true).setPreloadTime(2.0).build();
                MediaQueueItem[] items = new MediaQueueItem[]{mediaQueueItem};
                String message = null;

                if (castQueueManager.detached && castQueueManager.getCount() > 0) {
                    if (menuItem.getItemId() == R.id.action_play_now || menuItem.getItemId() == R.id.action_add_to_queue) {
                        remoteMediaClient.queueLoad(QueueItemBuilder.build(castQueueManager.items, mediaQueueItem), castQueueManager.getCount(), 0, null);
                    } else {
                        return false;
                    }
                }
                else if (castQueueManager.getCount() == 0) {
                    remoteMediaClient.queueLoad(items, 0, 0, null);
                } else {
                    int currentIndex = castQueueManager.getCurrentIndex();
                    if (menuItem.getItemId() == R.id.action_play_now) {
                        remoteMediaClient.queueInsertAndPlayItem(mediaQueueItem, currentIndex, null);
                    }
                    else if (menuItem.getItemId() == R.id.action_play_next) {
                        int position = castQueueManager.getPosition(currentIndex);
                        int add_offset = 1;

                        if (position == castQueueManager.getCount() - 1) {
                            remoteMediaClient.queueAppendItem(mediaQueueItem, null);
                        }
                        else {
                            remoteMediaClient.queueInsertItems(items, QueueIndex.offset(position, add_offset, castQueueManager), null);
                        }
                        message = context.getString(R.string.queue_item_added_to_play_next);
                    }
                    else {
                        if (menuItem.getItemId() != R.id.action_add_to_queue) {
                            boolean isChecked = false;
                            return isChecked;
                        }
                        remoteMediaClient.queueAppendItem(mediaQueueItem, null);
                        message = context.getString(R.string.queue_item_added_to_queue);
                    }
                }

                if (menuItem.getItemId() == R.id.action_play_now) {
                    context.startActivity(new Intent(context, ExpandedControlsActivity.class));
                }
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(context, message, 0).show();
                }
                return true;
            }
        }
    }

}

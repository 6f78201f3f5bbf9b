package com.applovin.exoplayer2.a;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.applovin.exoplayer2.c.h_2;
import com.telsavo.R;
import com.telsavo.ui.player.cast.ExpandedControlsActivity;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.my.target.common.models.ImageData;
import com.my.target.d2_2;

import app.ads.AdHost;

import castqueue.CastQueue;

import app.cast.utils.QueueItems;

import app.player.callbacks.TaskRunnable;

import queuetools.QueuePositions;

import io.sentry.i3_2;
import io.sentry.o2_2;
import io.sentry.p2_2;
import io.sentry.protocol.g_2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Shared callback whose behaviour depends on the interface it is called through and on {@link #c}.
 */
public final class q_2 implements com.applovin.exoplayer2.l.p_2.a_2, PopupMenu.OnMenuItemClickListener, ListenerSet.Event,
    d2_2.a_2, i3_2 {

    public final int c;

    public final Object d;

    public final Object e;

    public final Object f;

    /**
     * Computes frame counts for one activity since tracking began and stores them under the
     * transaction's trace id. It runs only while the activity is still reachable; if it was
     * collected, a warning is logged instead.
     */
    public final void b(io.sentry.e0_2 transaction) {
        io.sentry.android.core.c_2 tracker = (io.sentry.android.core.c_2) this.d;
        Reference activityRef = (WeakReference) this.e;
        String label = (String) this.f;
        tracker.getClass();
        Activity activity = (Activity) activityRef.get();
        if (activity != null) {
            io.sentry.android.core.b_2 frameTracker = tracker.q;
            io.sentry.protocol.p_2 traceId = transaction.e();
            // The check, the removal of the start snapshot and the write into the per-trace map
            // happen under one lock, so a concurrent stop cannot take the same snapshot twice.
            synchronized (frameTracker) {
                if (frameTracker.c()) {
                    TaskRunnable callback =
                        new TaskRunnable(4, frameTracker, activity);
                    io.sentry.android.core.b_2.a_2 frames = null;
                    frameTracker.d(callback, null);
                    io.sentry.android.core.b_2.a_2 previous =
                        (io.sentry.android.core.b_2.a_2) frameTracker.d.remove(activity);
                    if (previous != null) {
                        io.sentry.android.core.b_2.a_2 current = frameTracker.b();
                        if (current != null) {
                            // Counts are differences of cumulative totals. For example, totals
                            // 1200/30/2 against a start of 1000/25/2 give 200 total, 5 slow and 0
                            // frozen.
                            int total = current.a - previous.a;
                            int slow = current.b - previous.b;
                            int frozen = current.c - previous.c;
                            frames =
                                new io.sentry.android.core.b_2.a_2(total, slow, frozen);
                        }
                    }
                    if (frames != null) {
                        int framesTotal = frames.a;
                        // An all-zero result is not stored, so no measurements are attached for an
                        // interval with no frames.
                        if (framesTotal != 0 || frames.b != 0 || frames.c != 0) {
                            g_2 totalValue = new g_2("none", framesTotal);
                            g_2 slowValue = new g_2("none", frames.b);
                            g_2 frozenValue = new g_2("none", frames.c);
                            HashMap map = new HashMap();
                            map.put("frames_total", totalValue);
                            map.put("frames_slow", slowValue);
                            map.put("frames_frozen", frozenValue);
                            frameTracker.c.put(traceId, map);
                        }
                    }
                }
            }
        } else {
            p2_2 logger = tracker.f;
            if (logger != null) {
                logger.getLogger().c(o2_2.WARNING,
                    "Unable to track activity frames as the Activity %s has been destroyed.",
                    label);
            }
        }
    }

    /**
     * Adds the media item to the remote cast queue according to the menu action. It returns false
     * for an action the current queue state does not handle.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        AdHost.AdHolder holder = (AdHost.AdHolder) this.d;
        MediaInfo mediaInfo = (MediaInfo) this.e;
        RemoteMediaClient activityTag = (RemoteMediaClient) this.f;
        AdHost host = holder.host;
        CastQueue castQueue = CastQueue.getInstance(host.context);
        MediaQueueItem.Builder builder = new MediaQueueItem.Builder(mediaInfo);
        boolean flag = true;
        // The same single item is used both on its own and inside the one-element array, for the
        // calls that take an array.
        MediaQueueItem newItem = builder.setAutoplay(true).setPreloadTime(2D).build();
        MediaQueueItem[] mediaQueueItems = {
            newItem
        };
        String message = null;
        // When the local queue is detached but still holds items, the whole queue is reloaded with
        // the new item appended. Play-next is not handled in this state.
        if (castQueue.isDetached && castQueue.getCount() > 0) {
            if (item.getItemId() == R.id_2.action_play_now
                || item.getItemId() == R.id_2.action_add_to_queue) {
                activityTag.queueLoad(QueueItems.appendToArray(castQueue.items, newItem),
                    castQueue.getCount(), 0, null);
            } else {
                flag = false;
            }
        } else if (castQueue.getCount() == 0) {
            activityTag.queueLoad(mediaQueueItems, 0, 0,
                null);
        } else {
            int currentIndex = castQueue.getCurrentItemId();
            if (item.getItemId() == R.id_2.action_play_now) {
                activityTag.queueInsertAndPlayItem(newItem, currentIndex,
                    null);
            } else {
                if (item.getItemId() == R.id_2.action_play_next) {
                    // The result is the current item's position. If it is the last one, the item
                    // is appended; otherwise it is inserted before the item one position later.
                    int nextIndex = castQueue.getPositionByItemId(currentIndex);
                    if (nextIndex == castQueue.getCount() - 1) {
                        activityTag.queueAppendItem(newItem, null);
                    } else {
                        activityTag.queueInsertItems(mediaQueueItems,
                            QueuePositions.itemIdAt(nextIndex, 1, castQueue), null);
                    }
                    message = host.context.getString(R.string.queue_item_added_to_play_next);
                } else if (item.getItemId() == R.id_2.action_add_to_queue) {
                    activityTag.queueAppendItem(newItem, null);
                    message = host.context.getString(R.string.queue_item_added_to_queue);
                } else {
                    flag = false;
                }
            }
        }
        // The expanded controls open for play-now even when the queue branch returned false.
        if (item.getItemId() == R.id_2.action_play_now) {
            Intent intent = new Intent(host.context, ExpandedControlsActivity.class);
            host.context.startActivity(intent);
        }
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(host.context, message, 0).show();
        }
        return flag;
    }

    /**
     * The meaning of the three objects depends on the interface through which the instance is
     * called, and, for invoke, on kind.
     */
    public q_2(int kind, Object first, Object second, Object third) {

        this.c = kind;
        this.d = first;
        this.e = second;
        this.f = third;
    }

    @Override
    public final void a(boolean flag) {

        d2_2.a((WeakReference) this.d, (ImageData) this.e, (d2_2.a_2) this.f, flag);
    }

    @Override
    public final void invoke(Object listener) {

        int behaviorId = this.c;
        Object listenerBridge = this.f;
        Object behavior = this.e;
        Object searchContext = this.d;
        // Kind 0 uses the b_2 listener path; every other kind is treated as the
        // DefaultAnalyticsCollector format event.
        switch (behaviorId) {
            case 0:
                a_2.l((b_2.a_2) searchContext, (com.applovin.exoplayer2.v_2) behavior, (h_2) listenerBridge, (b_2) listener);
                return;
            default:
                DefaultAnalyticsCollector.d((AnalyticsListener.EventTime) searchContext, (Format) behavior, (DecoderReuseEvaluation) listenerBridge, (AnalyticsListener) listener);
        }
    }
}

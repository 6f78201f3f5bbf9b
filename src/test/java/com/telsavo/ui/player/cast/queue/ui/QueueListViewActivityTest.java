/*
 * Tests for the cast queue screen. openQueue connects a session, appends the given items, opens a
 * series details screen and reaches the queue through the menu key and the menu's queue item. It
 * then lays the list out at a fixed size so that rows exist as child views. Each test acts on a
 * row and then checks the RemoteMediaClient's media status. The After method ends the session so
 * that queues do not carry over between tests.
 */
package com.telsavo.ui.player.cast.queue.ui;

import static com.telsavo.ui.DetailsTestSupport.prepare;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.R;
import com.telsavo.ui.DetailsTestSupport;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The cast queue screen, opened from the details screen's cast menu while a device is connected. */
@RunWith(AppTestRunner.class)
public class QueueListViewActivityTest {

    /**
     * Builds a movie-type queue item whose title metadata and content URL both come from the given
     * title. Two items with equal titles would therefore share one content URL. The
     * ExpandedControlsActivityTest also builds its queue with this method.
     */
    public static MediaQueueItem item(String title) {
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        metadata.putString(MediaMetadata.KEY_TITLE, title);
        return new MediaQueueItem.Builder(new MediaInfo.Builder("http://cast.test/" + title)
                .setMetadata(metadata).build()).build();
    }

    /** The queue screen the menu opens, with these items queued on the device. */
    static RecyclerView openQueue(String... titles) {
        // Preparation runs before the session starts, so the details screen opened below finds a
        // device already connected.
        prepare(true);
        RemoteMediaClient client = CastContext.getSharedInstance(RuntimeEnvironment.getApplication())
                .getSessionManager().startSession().getRemoteMediaClient();
        for (String title : titles) {
            // Items are appended in argument order with no custom data, so row 0 of the list is
            // the first title.
            client.queueAppendItem(item(title), null);
        }
        SerieDetailsActivity details = DetailsTestSupport.open(SerieDetailsActivity.class, "movie",
                DetailsTestSupport.media("4"), "Glass City");
        // The menu key opens the screen's menu; its queue item shows while a device is connected.
        details.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        details.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        // Checking visibility first makes the test fail here if the item is hidden, and not
        // silently click a hidden entry.
        assertTrue(shadowOf(details).getOptionsMenu().findItem(R.id.action_show_queue).isVisible());
        shadowOf(details).clickMenuItem(R.id.action_show_queue);
        // follow returns the activity the menu click started; a RecyclerView creates no child
        // views until it is measured and laid out.
        return layout(AppTestSupport.follow(details).findViewById(R.id.recycler_view));
    }

    /**
     * Measures and lays out the list at exactly 480 by 800. Tests call it again after each change,
     * because removed or moved rows only appear among the children after another layout pass.
     */
    static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    @After
    public void disconnect() {
        CastContext.getSharedInstance().getSessionManager().endCurrentSession(true);
    }

    @Test
    public void listsTheItemQueuedOnTheDevice() {
        RecyclerView list = openQueue("Pilot");

        assertEquals(1, list.getChildCount());
        assertTrue(AppTestSupport.texts(list).contains("Pilot"));
    }

    /** A row's play button makes it the device's current item; its remove button takes it off the device and the list. */
    @Test
    public void rowButtonsPlayAndRemoveTheItemOnTheDevice() {
        RecyclerView list = openQueue("Pilot", "Finale");
        RemoteMediaClient client = CastContext.getSharedInstance().getSessionManager().getCurrentCastSession()
                .getRemoteMediaClient();

        // Clicking play on the second row makes "Finale" the device's current item, by item id.
        list.getChildAt(1).findViewById(R.id.queuePlay).performClick();
        MediaQueueItem finale = client.getMediaStatus().getQueueItems().get(1);
        assertEquals(finale.getItemId(), client.getMediaStatus().getCurrentItemId());

        // Removing the first row takes "Pilot" off the device; the relayout then leaves one child,
        // showing "Finale".
        list.getChildAt(0).findViewById(R.id.queueRemove).performClick();
        layout(list);
        assertEquals(1, client.getMediaStatus().getQueueItems().size());
        assertEquals(1, list.getChildCount());
        assertTrue(AppTestSupport.texts(list).contains("Finale"));
    }

    /**
     * Sends a single-pointer event at x = 10 and the given y, with down time and event time both
     * set to now and no meta state.
     */
    static void touch(RecyclerView list, int action, float y) {
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, y, 0));
    }

    /** Dragging the top row by its handle below the next reorders the device's queue; play then plays the moved row's item. */
    @Test
    public void dragByTheHandleReordersTheQueueAndPlayFollowsTheRow() {
        RecyclerView list = openQueue("Pilot", "Finale");
        RemoteMediaClient client = CastContext.getSharedInstance().getSessionManager().getCurrentCastSession()
                .getRemoteMediaClient();
        View top = list.getChildAt(0);
        // The drag starts in the vertical middle of the top row.
        float y = top.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, y);
        // The long click on the handle follows ACTION_DOWN, so the drag picks up from that touch
        // point.
        top.findViewById(R.id.queueDragHandle).performLongClick();
        // Ten moves of a fifth of a row each carry the finger two row heights down. With a 100 px
        // row, y goes from 50 to 70, 90 and on to 250. A layout pass after each move keeps the
        // children's positions current for the next event.
        for (int i = 1; i <= 10; i++) {
            touch(list, MotionEvent.ACTION_MOVE, y + i * top.getHeight() / 5f);
            layout(list);
        }
        touch(list, MotionEvent.ACTION_UP, y + 2 * top.getHeight());
        // Two seconds on the main looper lets the posted reorder and any animation run before the
        // device status is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        layout(list);

        List<MediaQueueItem> queue = client.getMediaStatus().getQueueItems();
        assertEquals("Finale", queue.get(0).getMedia().getMetadata().getString(MediaMetadata.KEY_TITLE));
        assertEquals("Pilot", queue.get(1).getMedia().getMetadata().getString(MediaMetadata.KEY_TITLE));
        // After the move, "Pilot" sits in the second row; its play button must play the item now
        // at index 1, which shows the buttons follow the moved item.
        View pilotRow = list.getChildAt(1);
        assertEquals("Pilot", ((TextView) pilotRow.findViewById(R.id.queueTitle)).getText().toString());
        pilotRow.findViewById(R.id.queuePlay).performClick();
        assertEquals(queue.get(1).getItemId(), client.getMediaStatus().getCurrentItemId());
    }
}

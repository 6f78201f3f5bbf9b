/*
 * Connects a cast session whose queue holds "Pilot" and "Finale", builds the expanded controls and
 * checks that they show the device's current item and that their Queue button leads to the queue
 * screen. The After method ends the session, so each test starts disconnected.
 */
package com.telsavo.ui.player.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.ui.DetailsTestSupport;
import com.telsavo.ui.player.cast.queue.ui.QueueListViewActivity;
import com.telsavo.ui.player.cast.queue.ui.QueueListViewActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The expanded controls a cast play-now opens: the item the device plays, and the way to its queue. */
@RunWith(AppTestRunner.class)
public class ExpandedControlsActivityTest {

    @After
    public void disconnect() {
        // endCurrentSession(true) also asks the receiver to stop casting, so no queued media
        // carries over into the next test.
        CastContext.getSharedInstance().getSessionManager().endCurrentSession(true);
    }

    @Test
    public void showsTheCastItemsTitleAndItsQueueButtonOpensTheQueue() {
        // Start index 1 makes "Finale" the current item, which is the title the controls must
        // show.
        CastContext.getSharedInstance().getSessionManager().startSession().getRemoteMediaClient().queueLoad(
                new MediaQueueItem[]{QueueListViewActivityTest.item("Pilot"), QueueListViewActivityTest.item("Finale")}, 1, 0, null);
        ExpandedControlsActivity controls = Robolectric.buildActivity(ExpandedControlsActivity.class).setup().get();

        assertEquals("Finale", controls.titleView.getText().toString());
        DetailsTestSupport.clickText(controls.getWindow().getDecorView(), "Queue");
        assertTrue(AppTestSupport.follow(controls) instanceof QueueListViewActivity);
    }
}

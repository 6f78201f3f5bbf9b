/*
 * Exercises the Upcoming titles screen, reached by clicking the home's Upcoming header. Each test
 * opens it through openUpcoming, takes the first fragment as the UpcomingFragment and waits for
 * its list to fill. One test taps each row and checks the played URL, the YouTube id or the
 * no-stream dialog. One swaps the backend's upcoming data for an empty one to see the no-results
 * view. One checks that the list header sits at the top of the window.
 */
package upcoming.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.home.DetailsFragment;

import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.ListsSupport;
import com.telsavo.R;
import com.telsavo.ui.DetailsTestSupport;
import com.telsavo.ui.base.BaseActivity;
import com.telsavo.ui.upcoming.UpcomingTitlesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import server.TestBackend;

@RunWith(AppTestRunner.class)
public class UpcomingFragmentTest {

    /** The home's Upcoming header, clicked once the home has loaded. */
    private static UpcomingTitlesActivity openUpcoming() {
        BaseActivity base = ListsSupport.main();
        // The condition never holds, so this always waits the full 1.5 seconds, giving the home
        // time to load before its header is clicked.
        AppTestSupport.runUntil(() -> false, 1500);
        DetailsFragment home = (DetailsFragment) base.getSupportFragmentManager().findFragmentByTag("DetailsFragment");
        home.binding.upcomingHeader.performClick();
        // The cast fails the test if follow gives back anything other than an
        // UpcomingTitlesActivity.
        return (UpcomingTitlesActivity) AppTestSupport.follow(base);
    }

    /** Brings the list's row into view and taps it. */
    private static void tap(UpcomingFragment list, int row) {
        list.binding.recyclerView.scrollToPosition(row);
        // Scrolling is not immediate, so this waits up to five seconds for the row's view holder.
        // If it never appears, the next line throws.
        AppTestSupport.runUntil(() -> list.binding.recyclerView.findViewHolderForAdapterPosition(row) != null, 5000);
        list.binding.recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    @Test
    public void upcomingListStaysOpenAndEachRowPlaysItsTrailer() {
        UpcomingTitlesActivity upcoming = openUpcoming();
        UpcomingFragment list = (UpcomingFragment) upcoming.getSupportFragmentManager().getFragments().get(0);
        // Three rows are expected, one for each tap below.
        assertTrue(AppTestSupport.runUntil(() -> list.binding.recyclerView.getAdapter().getItemCount() == 3, 5000));

        tap(list, 0); // Winter Road: a direct link
        assertTrue(DetailsTestSupport.playedUrl(upcoming).endsWith("/files/sample.mp4"));
        tap(list, 1); // Spring Tide: a YouTube id
        assertEquals("M7lc1UVf-VE", DetailsTestSupport.youtubeId(upcoming));
        tap(list, 2); // Late Frost: none
        assertTrue(DetailsTestSupport.texts(ShadowDialog.getLatestDialog()).contains(upcoming.getString(R.string.no_stream_message)));
        // Tapping rows, even one without a stream, must leave the screen open.
        assertFalse(upcoming.isFinishing());
        assertEquals("", upcoming.binding.title.getText().toString());
    }

    @Test
    public void withNoUpcomingTitlesTheScreenStaysOnItsEmptyList() throws Exception {
        // Reaches the backend's data through reflection. It calls data() and removes its
        // "upcoming" entry, then adds a new empty instance of the removed value's class. The add
        // method is looked up with that class's superclass as its parameter type, so the call
        // matches a method declared on the parent type.
        Object data = TestBackend.SERVER.getClass().getMethod("data").invoke(TestBackend.SERVER);
        Object titles = data.getClass().getMethod("remove", String.class).invoke(data, "upcoming");
        try {
            data.getClass().getMethod("add", String.class, titles.getClass().getSuperclass())
                    .invoke(data, "upcoming", titles.getClass().getConstructor().newInstance());
            UpcomingTitlesActivity upcoming = openUpcoming();
            UpcomingFragment list = (UpcomingFragment) upcoming.getSupportFragmentManager().getFragments().get(0);

            assertTrue(AppTestSupport.runUntil(() -> list.binding.noResults.getVisibility() == View.VISIBLE, 5000));
            assertFalse(upcoming.isFinishing());
        } finally {
            // Restores the original titles even when an assertion fails, because the one static
            // SERVER is shared by every test in the run.
            data.getClass().getMethod("add", String.class, titles.getClass().getSuperclass()).invoke(data, "upcoming", titles);
        }
    }

    /** Nothing fills a header strip or a toolbar here: the list's "Upcoming" heads the screen. */
    @Test
    public void theListHeadsTheScreen() {
        UpcomingTitlesActivity upcoming = openUpcoming();
        UpcomingFragment list = (UpcomingFragment) upcoming.getSupportFragmentManager().getFragments().get(0);
        assertTrue(AppTestSupport.runUntil(() -> list.binding.recyclerView.getChildCount() > 0, 5000));
        int[] at = new int[2];
        list.binding.headerLayout.getLocationInWindow(at);
        // A y of zero in the window means nothing is laid out above the list's header.
        assertEquals(0, at[1]);
    }
}

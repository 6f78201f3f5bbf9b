package upcoming.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import app.home.DetailsFragment;

import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.ListsSupport;
import com.telsavo.ui.base.BaseActivity;
import com.telsavo.ui.upcoming.UpcomingTitlesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import server.TestBackend;

@RunWith(AppTestRunner.class)
public class UpcomingFragmentTest {

    /** The home's Upcoming header, clicked once the home has loaded. */
    private static UpcomingTitlesActivity openUpcoming() {
        BaseActivity base = ListsSupport.main();
        AppTestSupport.runUntil(() -> false, 1500);
        DetailsFragment home = (DetailsFragment) base.getSupportFragmentManager().findFragmentByTag("DetailsFragment");
        home.binding.upcomingHeader.performClick();
        return (UpcomingTitlesActivity) AppTestSupport.follow(base);
    }

    @Test
    public void upcomingScreenShowsTheFirstTitleInItsHeaderThenOpensItsTrailer() {
        UpcomingTitlesActivity upcoming = openUpcoming();

        assertTrue(AppTestSupport.runUntil(upcoming::isFinishing, 5000));
        assertEquals("Winter Road", upcoming.binding.title.getText().toString());
        assertEquals("2027-01-15", upcoming.binding.releaseDate.getText().toString());
        assertEquals("Coming soon.", upcoming.binding.overview.getText().toString());
        assertTrue(shadowOf(upcoming).getNextStartedActivity().getDataString().endsWith("/files/sample.mp4"));
    }

    @Test
    public void withNoUpcomingTitlesTheScreenStaysOnItsEmptyList() throws Exception {
        Object data = TestBackend.SERVER.getClass().getMethod("data").invoke(TestBackend.SERVER);
        Object titles = data.getClass().getMethod("remove", String.class).invoke(data, "upcoming");
        try {
            data.getClass().getMethod("add", String.class, titles.getClass().getSuperclass())
                    .invoke(data, "upcoming", titles.getClass().getConstructor().newInstance());
            UpcomingTitlesActivity upcoming = openUpcoming();
            UpcomingFragment list = (UpcomingFragment) upcoming.getSupportFragmentManager().getFragments().get(0);

            assertTrue(AppTestSupport.runUntil(() -> list.binding.noResults.getVisibility() == View.VISIBLE, 5000));
            assertFalse(upcoming.isFinishing());
            assertEquals("", upcoming.binding.title.getText().toString());
        } finally {
            data.getClass().getMethod("add", String.class, titles.getClass().getSuperclass()).invoke(data, "upcoming", titles);
        }
    }
}

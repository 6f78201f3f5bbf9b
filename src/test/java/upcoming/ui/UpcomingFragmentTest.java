package upcoming.ui;

import static org.junit.Assert.assertTrue;

import app.home.DetailsFragment;

import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.ListsSupport;
import com.telsavo.ui.base.BaseActivity;
import com.telsavo.ui.upcoming.UpcomingTitlesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class UpcomingFragmentTest {

    @Test
    public void upcomingHeaderOpensTheFilledUpcomingList() {
        BaseActivity base = ListsSupport.main();
        AppTestSupport.runUntil(() -> false, 1500);
        DetailsFragment home = (DetailsFragment) base.getSupportFragmentManager().findFragmentByTag("DetailsFragment");
        home.binding.upcomingHeader.performClick();
        UpcomingTitlesActivity upcoming = (UpcomingTitlesActivity) AppTestSupport.follow(base);
        assertTrue(AppTestSupport.runUntil(() -> AppTestSupport.texts(upcoming.getWindow().getDecorView()).contains("Winter Road"), 5000));
    }
}

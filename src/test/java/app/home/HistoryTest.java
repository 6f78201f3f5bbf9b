package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.ListsSupport;
import com.telsavo.R;
import com.telsavo.ui.base.BaseActivity;

import media.AnimeModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
public class HistoryTest {

    @Test
    public void watchedTitleShowsInContinueWatchingUntilHistoryIsCleared() throws Exception {
        BaseActivity base = ListsSupport.main();
        AppTestSupport.runUntil(() -> false, 1500);
        DetailsFragment home = (DetailsFragment) base.getSupportFragmentManager().findFragmentByTag("DetailsFragment");
        AnimeModel watched = new AnimeModel("1", "101", "", "River Run", "", "link");
        watched.type = "0";
        Thread insert = new Thread(() -> home.dataManager.logStore.insert(watched));
        insert.start();
        insert.join();
        assertTrue(AppTestSupport.runUntil(() -> AppTestSupport.texts(home.binding.continueWatchingRecyclerView).contains("River Run"), 5000));

        home.binding.clearHistoryButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bt_getcode).performClick();
        assertTrue(AppTestSupport.runUntil(() -> home.binding.continueWatchingRecyclerView.getAdapter().getItemCount() == 0, 5000));
        assertEquals(View.GONE, home.binding.continueWatchingLayout.getVisibility());
    }
}

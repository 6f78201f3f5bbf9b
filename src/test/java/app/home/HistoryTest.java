package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.ListsSupport;
import com.telsavo.R;
import com.telsavo.ui.DetailsTestSupport;
import com.telsavo.ui.base.BaseActivity;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(AppTestRunner.class)
public class HistoryTest {

    @Test
    public void aWatchedMovieShowsInContinueWatchingUntilHistoryIsCleared() {
        DetailsTestSupport.prepare(true);
        BaseActivity base = ListsSupport.main();
        DetailsFragment home = (DetailsFragment) base.getSupportFragmentManager().findFragmentByTag("DetailsFragment");
        RecyclerView trending = home.binding.trendingRecyclerView; // River Run first
        assertTrue(AppTestSupport.runUntil(() -> trending.getChildCount() > 0, 8000));
        trending.getChildAt(0).performClick();
        android.app.Activity details = AppTestSupport.follow(base);
        shadowOf(base).getNextStartedActivity();
        AppTestSupport.runUntil(() -> DetailsTestSupport.texts(details).contains("Quiet Harbour"), 8000);
        details.findViewById(R.id.playButton).performClick();
        ActivityController<EasyPlexMainPlayer> screen = Robolectric.buildActivity(EasyPlexMainPlayer.class,
                shadowOf(details).getNextStartedActivity()).setup();
        EasyPlexMainPlayer player = screen.get();
        assertTrue(AppTestSupport.runUntil(() -> player.binding.upNextCountdown.getText().length() > 0, 60000));
        player.onBackPressed(); // at its end, while the suggested movie counts down
        screen.pause().stop().destroy();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS); // past the countdown: leaving stopped it
        assertNull(shadowOf(player).getNextStartedActivity());

        assertTrue(AppTestSupport.runUntil(() -> AppTestSupport.texts(home.binding.continueWatchingRecyclerView).equals(List.of("River Run")), 5000));
        home.binding.clearHistoryButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bt_getcode).performClick();
        assertTrue(AppTestSupport.runUntil(() -> home.binding.continueWatchingRecyclerView.getAdapter().getItemCount() == 0, 5000));
        assertEquals(View.GONE, home.binding.continueWatchingLayout.getVisibility());
    }
}

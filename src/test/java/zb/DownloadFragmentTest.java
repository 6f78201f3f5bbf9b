/*
 * Stores a paused download directly in the download engine's repository, then opens the main
 * activity's Downloads tab. It follows that row through resuming, reaching Finished, playback in
 * the main player and deletion. The row helper finds a list child by its visible texts and is
 * called again after each step rather than kept.
 */
package zb;

import static org.junit.Assert.*;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.EasyPlexApp;
import com.telsavo.R;
import com.telsavo.ui.base.BaseActivity;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import java.io.File;

import app.downloads.DownloadEngine;
import app.downloads.Downloads;
import entities.DownloadInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class DownloadFragmentTest {

    private static View row(BaseActivity activity, String title) {
        RecyclerView list = activity.findViewById(R.id.downloads_list);
        // The null check lets the lookup run before the downloads list exists; it returns null
        // until the list exists and the row is shown.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (AppTestSupport.texts(list.getChildAt(i)).contains(title)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void theDownloadsTabResumesAPausedDownloadThenPlaysAndDeletesIt() throws Exception {
        EasyPlexApp app = Downloads.settings();
        DownloadEngine engine = DownloadEngine.getInstance(app);
        DownloadInfo info = new DownloadInfo(Uri.fromFile(app.getExternalFilesDir("tab")), Downloads.FILES + "download.mp4", "tab.mp4");
        info.title = "Paused Title";
        info.setStatus(DownloadInfo.STATUS_PAUSED);
        // Adds the record on the engine's own executor and blocks on get(), so it is stored before
        // the activity is built.
        engine.executor.submit(() -> engine.repository.service.addInfo(info)).get();
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();

        activity.binding.navigation.setSelectedItemId(R.id.navigation_download);
        assertTrue(AppTestSupport.runUntil(() -> row(activity, "Paused Title") != null, 5000));
        assertTrue(AppTestSupport.texts(row(activity, "Paused Title")).containsAll(java.util.Arrays.asList("Paused", "Resume", "Delete")));

        // The row shows Resume for this paused item, so clicking its pause button is expected to
        // restart the download, which must then reach Finished within ten seconds.
        row(activity, "Paused Title").findViewById(R.id.download_pause).performClick();
        assertTrue(AppTestSupport.runUntil(() -> row(activity, "Paused Title") != null && AppTestSupport.texts(row(activity, "Paused Title")).contains("Finished"), 10000));
        row(activity, "Paused Title").findViewById(R.id.download_play).performClick();
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) AppTestSupport.follow(activity);
        File file = new File(app.getExternalFilesDir("tab"), "tab.mp4");
        // The player must receive the file URI of tab.mp4 in the "tab" folder, the same place
        // given when the record was made.
        assertEquals(Uri.fromFile(file).toString(), player.playbackRequest.getUrl());
        assertTrue(AppTestSupport.runUntil(() -> player.player.getPlaybackState() >= Player.STATE_READY, 10000)); // ready, or played through
        assertNull(player.player.getPlayerError());

        row(activity, "Paused Title").findViewById(R.id.download_delete).performClick();
        assertTrue(AppTestSupport.runUntil(() -> row(activity, "Paused Title") == null, 5000));
        // Delete must remove both the row and the file on disk.
        assertFalse(file.exists());
    }
}

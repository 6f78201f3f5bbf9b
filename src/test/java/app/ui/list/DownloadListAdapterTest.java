/*
 * Runs two end-to-end paths from a movie's download button under Robolectric. The first picks the
 * single Direct server and confirms the add dialog. It then waits for the download engine to go
 * idle with an entry, and checks that the entry succeeded and that its file matches the served
 * bytes. The second, with download options mode 1, takes the external download manager button and
 * checks the intent sent to that app.
 */
package app.ui.list;

import static org.junit.Assert.*;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.R;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import app.downloads.DownloadEngine;
import app.downloads.Downloads;
import app.listeners.DownloadDialogFragment;
import app.model.DownloadEntry;
import entities.DownloadInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
public class DownloadListAdapterTest {

    @Test
    public void theServerPickedInTheMovieDownloadDialogIsDownloadedInTheApp() throws Exception {
        Downloads.settings("download_mode", "Free", "separate_download_links", 1);
        // Movie 1 has exactly one server, listed as Direct.
        MovieDetailsActivity activity = Downloads.movie(1);

        activity.binding.downloadButton.performClick();
        RecyclerView servers = ShadowDialog.getLatestDialog().findViewById(R.id.rv_servers);
        assertTrue(AppTestSupport.runUntil(() -> servers.getChildCount() == 1, 5000));
        assertEquals("[Direct]", AppTestSupport.texts(servers).toString());
        servers.getChildAt(0).performClick();
        AppTestSupport.runUntil(() -> false, 300);
        DownloadDialogFragment add = (DownloadDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("add_download_dialog");
        // The dialog's name field holds RiverRun, while the stored entry keeps the title River
        // Run, so the file name and the title are separate values.
        assertEquals("RiverRun", add.binding.name.getText().toString());
        add.alertDialog.getButton(Dialog.BUTTON_NEGATIVE).performClick();

        DownloadEngine engine = DownloadEngine.getInstance(activity);
        // Both conditions are needed: the engine may report idle before the add reaches it, so the
        // wait also requires a non-empty list, for up to 10000 ms.
        assertTrue(AppTestSupport.runUntil(() -> engine.isIdle() && !Downloads.all(engine).isEmpty(), 10000));
        List<DownloadEntry> list = Downloads.all(engine);
        DownloadInfo info = list.get(0).info;
        assertEquals(DownloadInfo.STATUS_SUCCESS, info.status);
        assertEquals("River Run", info.title);
        File file = info.file();
        // The downloaded bytes are compared with the stub file the backend serves, read from its
        // path in the project.
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(Paths.get("stubs/server/files/download.mp4")), Files.readAllBytes(file.toPath())));
    }

    @Test
    public void inOptionsModeOneTheLinkCanGoToAnExternalDownloadManager() throws Exception {
        Downloads.settings("download_mode", "Free", "separate_download_links", 1, "download_options_mode", 1);
        MovieDetailsActivity activity = Downloads.movie(1);
        activity.binding.downloadButton.performClick();
        RecyclerView servers = ShadowDialog.getLatestDialog().findViewById(R.id.rv_servers);
        assertTrue(AppTestSupport.runUntil(() -> servers.getChildCount() == 1, 5000));
        servers.getChildAt(0).performClick();

        // In options mode 1 a choice dialog appears after the server tap; withAdm sends the raw
        // link as intent data to the com.dv.adm package.
        ShadowDialog.getLatestDialog().findViewById(R.id.withAdm).performClick();
        android.content.Intent adm = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("com.dv.adm", adm.getPackage());
        assertEquals(Downloads.FILES + "download.mp4", adm.getDataString());
    }
}

/*
 * Drives the add-download dialog under Robolectric against the test backend. The first test opens
 * the dialog on a served file and waits for the link lookup to fill in the size and name. It then
 * presses confirm with an empty link, then an ftp link with a bad name, then an ftp link with a
 * good name; each press is refused in its own way. Finally a real link adds the download and
 * closes the dialog. The second test reaches the same dialog through a movie's server list, picks
 * a subfolder in the file manager activity, and checks that the finished file lands there.
 */
package app.listeners;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.R;
import com.telsavo.ui.downloadmanager.ui.filemanager.FileManagerDialog;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;

import java.io.File;

import app.downloads.DownloadEngine;
import app.downloads.Downloads;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The add-download dialog: the link lookup and the checks before the download is added. */
@RunWith(AppTestRunner.class)
public class DownloadDialogFragmentTest {

    @Test
    public void theLinkIsLookedUpAndABadLinkOrNameKeepsTheDialogOpen() throws Exception {
        Downloads.settings();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DownloadParams params = new DownloadParams();
        String url = params.url = Downloads.FILES + "download.mp4";
        params.dirPath = Uri.fromFile(RuntimeEnvironment.getApplication().getExternalFilesDir("add"));
        params.title = "Added";
        DownloadDialogFragment dialog = DownloadDialogFragment.newInstance(params);
        dialog.show(activity.getSupportFragmentManager(), "add_download_dialog");
        // The lookup runs in the background; runUntil polls for up to 5000 ms until the size
        // written into params matches the 41104-byte served file. The name field then holds
        // download.mp4, the link's file name, not the Added title.
        assertTrue(AppTestSupport.runUntil(() -> params.totalBytes == 41104, 5000));
        assertEquals("download.mp4", dialog.binding.name.getText().toString());

        dialog.binding.url.setText("");
        // BUTTON_NEGATIVE is the button that adds the download here, as the toast later shows; an
        // empty link is refused with an error on the link field.
        dialog.alertDialog.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        assertEquals("Invalid download link", dialog.binding.urlLayout.getError().toString());
        dialog.binding.url.setText("ftp://host/file.mp4");
        // The ftp link passes the link check, so the slash in the name is what gets flagged; the
        // error text offers a suggested name after "try: ".
        dialog.binding.name.setText("a/b.mp4");
        dialog.alertDialog.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        assertTrue(dialog.binding.nameLayout.getError().toString().startsWith("Invalid file name, try: "));
        dialog.binding.name.setText("b.mp4");
        // With a valid name the ftp link gets further, but the dialog stays up and a child dialog
        // tagged create_file_error_dialog is added.
        dialog.alertDialog.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        // A condition that is never true makes runUntil run the loopers for the whole 200 ms, so
        // posted work settles before the checks.
        AppTestSupport.runUntil(() -> false, 200);
        assertTrue(dialog.alertDialog.isShowing());
        assertTrue(dialog.getChildFragmentManager().findFragmentByTag("create_file_error_dialog") != null);

        // Restoring the served link lets the add go through: a toast names the title, and after
        // the looper runs the dialog fragment is gone from the activity.
        dialog.binding.url.setText(url);
        dialog.alertDialog.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        assertEquals("Download added: Added", ShadowToast.getTextOfLatestToast());
        AppTestSupport.runUntil(() -> false, 200);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("add_download_dialog"));
    }

    @Test
    public void theFolderButtonOpensTheFileManagerAndTheDownloadGoesToTheFolderChosenThere() throws Exception {
        // Free mode with separate download links makes the download button go straight to the
        // server list.
        Downloads.settings("download_mode", "Free", "separate_download_links", 1);
        // getCanonicalFile puts the expected root in resolved form, because the final assertion
        // compares File paths, not file identity. The two subfolders give the file manager
        // something to list.
        File root = RuntimeEnvironment.getApplication().getExternalFilesDir("Download").getCanonicalFile();
        new File(root, "films").mkdirs();
        new File(root, "shows").mkdirs();
        MovieDetailsActivity activity = Downloads.movie(1);
        activity.binding.downloadButton.performClick();
        RecyclerView servers = ShadowDialog.getLatestDialog().findViewById(R.id.rv_servers);
        assertTrue(AppTestSupport.runUntil(() -> servers.getChildCount() == 1, 5000));
        // Tapping the only server opens the add dialog after a short looper run; the test finds it
        // by its tag.
        servers.getChildAt(0).performClick();
        AppTestSupport.runUntil(() -> false, 300);
        DownloadDialogFragment add = (DownloadDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("add_download_dialog");

        // The folder button starts the file manager for a result, so the test captures that intent
        // and builds the activity from it.
        add.binding.folderButton.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FileManagerDialog.class.getName(), opened.intent.getComponent().getClassName());
        FileManagerDialog manager = Robolectric.buildActivity(FileManagerDialog.class, opened.intent).setup().get();
        AppTestSupport.runUntil(() -> manager.binding.fileList.getChildCount() == 3, 2000);
        // The listing is the parent entry followed by both folders; index 2 is shows/, which is
        // opened before Select folder is pressed.
        assertEquals("[.., films/, shows/]", AppTestSupport.texts(manager.binding.fileList).toString());
        manager.binding.fileList.getChildAt(2).performClick();
        AppTestSupport.runUntil(() -> false, 100);
        manager.binding.selectFolder.performClick();
        // Robolectric does not route the result back by itself, so the manager's result code and
        // intent are handed to the activity by hand.
        shadowOf(activity).receiveResult(opened.intent, shadowOf(manager).getResultCode(), shadowOf(manager).getResultIntent());
        add.alertDialog.getButton(Dialog.BUTTON_NEGATIVE).performClick();

        DownloadEngine engine = DownloadEngine.getInstance(activity);
        assertTrue(AppTestSupport.runUntil(() -> engine.isIdle() && !Downloads.all(engine).isEmpty(), 10000));
        // The file carries the dialog's RiverRun name inside the shows folder chosen in the file
        // manager.
        assertEquals(new File(root, "shows/RiverRun"), Downloads.all(engine).get(0).info.file());
    }
}

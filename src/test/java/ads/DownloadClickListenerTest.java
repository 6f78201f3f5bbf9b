/*
 * Robolectric tests for the update dialog the main activity shows from the update settings. With
 * in_app_update set to 1, pressing the dialog's button downloads the file from the stub server,
 * shows "Completed", starts the package installer on a content URI and finishes the activity. With
 * it set to 0, the same button opens the update URL in a view intent, and no file is written. A
 * latest_version of 1.0 brings up no dialog at all.
 */
package ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.R;
import com.telsavo.ui.base.BaseActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.downloads.Downloads;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The in-app update offered by the main screen when the settings name a newer version. */
@RunWith(AppTestRunner.class)
public class DownloadClickListenerTest {
    /**
     * The base URL comes from a system property, so the tests run against the local stub server
     * that serves files/update.apk.
     */
    static final String URL = System.getProperty("telsavo.base.url") + "files/update.apk";

    @Test
    public void theUpdateIsDownloadedAndHandedToTheInstallerWhenInAppUpdateIsOn() throws Exception {
        Downloads.settings("latest_version", "2.0", "in_app_update", 1, "update_url", URL);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();

        // bt_getcode is the dialog's update button. The progress text is read from the same
        // dialog.
        dialog.findViewById(R.id.bt_getcode).performClick();
        TextView progress = dialog.findViewById(R.id.updateProgressText);
        // Polls for up to 10000 ms until the progress text reads "Completed".
        assertTrue(AppTestSupport.runUntil(() -> "Completed".equals(progress.getText().toString()), 10000));
        // The saved file name joins the app name and latest_version: "telsavo" plus "2.0" plus
        // ".apk".
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "telsavo2.0.apk");
        // The saved bytes must equal the stub server's file exactly, so a truncated or partial
        // download fails here.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/update.apk")), Files.readAllBytes(apk.toPath()));
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer receives a content URI for the file in the public Download directory, not
        // a file path.
        assertEquals("content://com.telsavo.provider/external/Download/telsavo2.0.apk", install.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withInAppUpdateOffTheUpdatePageOpensAndTheSameVersionOffersNoUpdate() throws Exception {
        Downloads.settings("latest_version", "2.0", "in_app_update", 0, "update_url", URL, "apk_name", "telsavo");
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(URL, view.getDataString());
        // With in_app_update at 0, nothing is downloaded. The view intent alone handles the
        // update.
        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "telsavo2.0.apk").exists());

        // Resetting the dialog shadow makes getLatestDialog report only dialogs from the second
        // launch. Otherwise the first launch's dialog would still be returned.
        ShadowDialog.reset();
        // A latest_version of 1.0 offers no update, so the second launch must show no dialog.
        Downloads.settings("latest_version", "1.0", "in_app_update", 1, "update_url", URL);
        Robolectric.buildActivity(BaseActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }
}

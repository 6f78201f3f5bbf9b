package app.listeners;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;

import app.downloads.Downloads;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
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
        assertTrue(AppTestSupport.runUntil(() -> params.totalBytes == 41104, 5000));
        assertEquals("download.mp4", dialog.binding.name.getText().toString());

        dialog.binding.url.setText("");
        dialog.alertDialog.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        assertEquals("Invalid download link", dialog.binding.urlLayout.getError().toString());
        dialog.binding.url.setText("ftp://host/file.mp4");
        dialog.binding.name.setText("a/b.mp4");
        dialog.alertDialog.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        assertTrue(dialog.binding.nameLayout.getError().toString().startsWith("Invalid file name, try: "));
        dialog.binding.name.setText("b.mp4");
        dialog.alertDialog.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        AppTestSupport.runUntil(() -> false, 200);
        assertTrue(dialog.alertDialog.isShowing());
        assertTrue(dialog.getChildFragmentManager().findFragmentByTag("create_file_error_dialog") != null);

        dialog.binding.url.setText(url);
        dialog.alertDialog.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        assertEquals("Download added: Added", ShadowToast.getTextOfLatestToast());
        AppTestSupport.runUntil(() -> false, 200);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("add_download_dialog"));
    }
}

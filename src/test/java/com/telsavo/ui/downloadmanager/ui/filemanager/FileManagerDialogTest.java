package com.telsavo.ui.downloadmanager.ui.filemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class FileManagerDialogTest {

    private static FileManagerDialog open(Uri start) {
        return Robolectric.buildActivity(FileManagerDialog.class,
                new FileManagerDialog.ChooseFolder().createIntent(RuntimeEnvironment.getApplication(), start)).setup().get();
    }

    private static void tap(FileManagerDialog dialog, String text) {
        AppTestSupport.runUntil(() -> false, 100);
        for (int i = 0; i < dialog.binding.fileList.getChildCount(); i++) {
            View row = dialog.binding.fileList.getChildAt(i);
            if (AppTestSupport.texts(row).contains(text)) {
                row.performClick();
                AppTestSupport.runUntil(() -> false, 100);
                return;
            }
        }
        throw new AssertionError(text + " not in " + AppTestSupport.texts(dialog.binding.fileList));
    }

    private static void newFolder(FileManagerDialog dialog, String name) {
        dialog.binding.addFolder.performClick();
        AppTestSupport.runUntil(() -> false, 100);
        Dialog input = ((DialogFragment) dialog.getSupportFragmentManager().findFragmentByTag("input_name_dialog")).getDialog();
        ((EditText) input.findViewById(R.id.text_input_dialog)).setText(name);
        ((androidx.appcompat.app.AlertDialog) input).getButton(Dialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.runUntil(() -> false, 100);
    }

    @Test
    public void aFolderIsBrowsedToCreatedAndChosen() throws Exception {
        File root = RuntimeEnvironment.getApplication().getExternalFilesDir("fm").getCanonicalFile();
        new File(root, "movies").mkdirs();
        FileManagerDialog dialog = open(Uri.fromFile(root));
        AppTestSupport.runUntil(() -> false, 100);
        assertEquals(root.getPath(), dialog.binding.currentPath.getText().toString());

        tap(dialog, "movies/");
        assertEquals(new File(root, "movies").getPath(), dialog.binding.currentPath.getText().toString());
        newFolder(dialog, "series");
        assertEquals(new File(root, "movies/series").getPath(), dialog.binding.currentPath.getText().toString());
        dialog.binding.selectFolder.performClick();

        assertTrue(dialog.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        File chosen = new File(root, "movies/series");
        assertEquals(Uri.fromFile(chosen), shadowOf(dialog).getResultIntent().getData());
        FileManagerDialog again = open(null);
        AppTestSupport.runUntil(() -> false, 100);
        assertEquals(chosen.getPath(), again.binding.currentPath.getText().toString());
    }

    @Test
    public void anExistingFolderNameIsRefusedAndUpGoesToTheParent() throws Exception {
        File root = RuntimeEnvironment.getApplication().getExternalFilesDir("fm2").getCanonicalFile();
        new File(root, "movies").mkdirs();
        FileManagerDialog dialog = open(Uri.fromFile(new File(root, "movies")));
        tap(dialog, "..");
        assertEquals(root.getPath(), dialog.binding.currentPath.getText().toString());

        newFolder(dialog, "movies");
        assertNotNull(dialog.getSupportFragmentManager().findFragmentByTag("err_create_dir"));
    }
}
